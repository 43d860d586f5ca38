package com.base.architecture.io.ui.activity.onboardingscreen

import android.content.Intent
import android.view.View
import app.adapter.OptionAdapter
import app.binding.MainScreenBinding2
import app.lock.dao.AppLockViewModel
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.ui.activity.AuthencationActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * First run: the language choice, then the intro pages, then on to AuthencationActivity to set a
 * lock. SplashActivity comes here only while no lock is set and no language is saved.
 */
@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity<MainScreenBinding2, MainViewModel>() {

    lateinit var dataLayer: AppLockViewModel
    var selectedLanguageCode: String? = null
    var introShown = false

    override fun getLayoutId(): Int = R.layout.activity_on_boarding

    override fun initViews() {
        val binding = viewDataBinding
        val languages = dataLayer.languageItems
        val adapter = OptionAdapter()
        adapter.setItems(languages, languages.indexOfFirst { it.languageCode == getSharedPreferences().language })
        adapter.setOnItemSelected { code: Any? -> selectedLanguageCode = code as String? }
        binding.listView.adapter = adapter
        binding.listView.visibility = View.VISIBLE
        binding.bannerPager.visibility = View.GONE
        binding.pageIndicator.visibility = View.GONE
    }

    override fun initListeners() {
        val binding = viewDataBinding
        binding.titleView.setOnClickListener {
            if (!introShown) {
                saveLanguage()
                showIntro(binding)
            } else if (binding.bannerPager.currentItem < (binding.bannerPager.adapter?.itemCount ?: 0) - 1) {
                binding.bannerPager.currentItem += 1
            } else {
                startActivity(Intent(this, AuthencationActivity::class.java))
                finish()
            }
        }
    }

    // Stored as the language screen and SplashActivity read it: the code in AppPreferences and
    // the default-preferences flag saveLang.
    private fun saveLanguage() {
        selectedLanguageCode?.let { getSharedPreferences().setLanguage(it, this) }
        getSharedPreferences().setPreferenceBoolean(this, "saveLang", true)
    }

    // Built after the language is applied, so the pages read in the chosen language.
    private fun showIntro(binding: MainScreenBinding2) {
        introShown = true
        binding.listView.visibility = View.GONE
        binding.bannerPager.adapter = mainViewModel.buildAppAdapter(this)
        binding.bannerPager.visibility = View.VISIBLE
        binding.pageIndicator.setViewPager2(binding.bannerPager)
        binding.pageIndicator.visibility = View.VISIBLE
        binding.titleView.setText(R.string.layout_continue)
    }
}
