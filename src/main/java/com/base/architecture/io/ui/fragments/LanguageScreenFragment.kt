/*
 * Shows a selectable list of languages from MainViewModel and preselects the stored language.
 * Pressing apply saves the chosen code and switches the locale before navigating back.
 * reloadLanguages feeds languagesFlow, which is collected into an OptionAdapter for as long as the
 * view lives. Item taps only record selectedLanguageCode until apply is pressed.
 */
package com.base.architecture.io.ui.fragments

import com.base.architecture.io.R
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.adapter.OptionAdapter
import analytics.Analytics
import app.binding.RecyclerFragmentBinding
import app.di.BaseFragment
import app.lock.util.runIfFragmentMainActivity
import app.lock.util.AppUtils.setWindowColors
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.ui.activity.MainActivity
import kotlinx.coroutines.launch
import java.util.Locale

class LanguageScreenFragment : BaseFragment<RecyclerFragmentBinding, MainViewModel>() {
    var selectedLanguageCode: String? = null

    override val layoutId: Int
        get() = R.layout.fragment_language_screen

    override val screenName: String
        get() = "LanguageScreenFragment"

    override fun onResume() {
        super.onResume()

        activity?.let { setWindowColors(it) }
        runIfFragmentMainActivity(LanguageMainActivityExitAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.event("language_screen_shown")
            .log("language_screen_shown")
        fetchLanguages()
        observeLanguages()
        setupButtons()
        setOnBackPressed(BackPressAnalyticsAction)
    }

    private fun fetchLanguages() {
        mainViewModel.reloadLanguages()
    }

    fun observeLanguages() {
        val adapter = OptionAdapter()
        viewDataBinding.recyclerView.adapter = adapter
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // emitted list replaces the adapter's items and re-highlights the stored language, falling
        // back to "en" when none is stored.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.languagesFlow.collect { list ->
                Log.d("languageCheck", "initilizerpos: ${findLanguageIndex(sharedPreferences?.language?: "en")}")
                adapter.setItems(
                    list,
                    findLanguageIndex(sharedPreferences?.language?: "en")
                )
            }
        }
        setupLanguageSelection(adapter)
    }

    /**
     * Searches the flow's current value rather than a list passed in, and returns -1 when the code
     * is absent. Example: with codes en, fr, de and fr stored, the result is 1.
     */
    fun findLanguageIndex(languageCode: String): Int {
        return mainViewModel.languagesFlow.value.indexOfFirst { it.languageCode == languageCode }
    }

    private fun setupLanguageSelection(adapter: OptionAdapter) {
        // This only remembers the choice; nothing is saved until the apply button is pressed.
        adapter.setOnItemSelected { item ->
            selectedLanguageCode = item
            Log.d("TAG", "languageCode: callBackMethod =$selectedLanguageCode")
        }
    }

    private fun setupButtons() {
        viewDataBinding.iconView.setOnClickListener {
            findNavController().navigateUp()
            Analytics.event("language_screen_dismissed")
                .log("language_screen_dismissed_by_back_arrow_click")
        }

        viewDataBinding.titleView.setOnClickListener {
            Analytics.event("language_apply_clicked")
                .log("language_screen_apply_button_clicked")
            // Saving happens before applyLanguage because that method reads the language back from
            // preferences. With no selection, the language already stored is reapplied unchanged.
            context?.let { it1 ->
                selectedLanguageCode?.let { it2 ->
                    sharedPreferences?.setLanguage(it2, it1)
                }
            }
            applyLanguage()
            findNavController().navigateUp()
        }
    }

    private fun applyLanguage() {
        val languageCode = sharedPreferences?.language ?:"en"

        Log.d("TAG", "languageCode: applyLanguage =$languageCode")
        // Sets the process default locale, then pushes a fresh Configuration holding only that
        // locale into this fragment's resources.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Handed to runIfFragmentMainActivity in onResume to hide that activity's native ad.
     */
    object LanguageMainActivityExitAction : (MainActivity) -> Unit {
        override fun invoke(main: MainActivity) {
            main.hideNativeAd()
        }
    }

    /**
     * Handed to setOnBackPressed; its body only logs an analytics event.
     */
    object BackPressAnalyticsAction : () -> Unit {
        override fun invoke() {
            Analytics.event("language_screen_back_press")
                .log("language_screen_dismissed_by_back_press")
        }
    }
}
