/*
 * Shows an onboarding screen where the user picks one of four security questions and types an
 * answer, then leaves through navigateAfterOnboarding. onViewCreated logs the screen and wires
 * system back, then setupQuestions restores the stored question, highlights it and attaches every
 * click, text and editor listener. questionIndex is state shared by the question taps and the save
 * button: a tap changes only this field and the styling, and the save handler is what persists the
 * index together with the answer. Skip and system back record a skip timestamp before leaving,
 * while the back arrow and a successful save leave without one.
 */
package com.base.architecture.io.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.di.BaseFragment
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.ui.activity.MainActivity
import app.binding.AbstractFormBinding
import app.lock.util.AppUtils.setOnClickCallback
import analytics.Analytics

class OnBoardSecurityQuestionFragment : BaseFragment<AbstractFormBinding, MainViewModel>() {
    override val layoutId: Int get() = R.layout.fragment_on_board_security_question
    override val screenName get() = "OnBoard Security Question"
    /**
     * Selected question number, 1 to 4; it starts at 1 and setupQuestions overwrites it from
     * preferences.
     */
    var questionIndex = 1
    private var savedAnswer: String = ""

    /**
     * Picks the next destination: an explicit false from getRemoveAds opens the in-app screen;
     * true, or a null sharedPreferences (null == false is false), starts MainActivity instead.
     */
    private fun navigateAfterOnboarding() {
        val sharedPref = sharedPreferences
        // Users who have not removed ads are sent to the in-app purchase screen first
        if (sharedPref?.getRemoveAds() == false) {
            val bundle = Bundle().apply {
                putBoolean("fromSecurityQuestion", true)
            }
            findNavController().navigate(R.id.action_optionsFragment_to_inAppFragment, bundle)
        } else {
            activity?.let {
                // Finishing the hosting activity drops this onboarding screen from the back stack
                // once MainActivity is running.
                startActivity(Intent(it, MainActivity::class.java))
                it.finish()
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.event("ob_security_quest_screen_shown").log("onboarding_security_question_screen_shown")
        // System back counts as skipping: it stores the skip timestamp, then leaves exactly as the
        // skip caption does.
        setOnBackPressed {
            Analytics.event("ob_security_quest_back_press").log("onboarding_security_question_screen_back_pressed")

            context?.let { context ->
                saveTimestamp(context)
                navigateAfterOnboarding()
            }
        }

        setupQuestions()
    }

    private fun setupQuestions() {

        context?.let { context ->

            savedAnswer = sharedPreferences?.getSecurityQueAns(context, "").toString()
            // Defaults to question 1 when nothing is stored; sharedPreferences must be non-null
            // here because of the non-null assertion.
            questionIndex = sharedPreferences?.getSecurityQue(context, 1)!!
            // Any stored value other than 1, 2 or 3 falls to question 4, and selectQuestion writes
            // that 4 back, so a stored 0 becomes 4.
            when (questionIndex) {
                1 -> selectQuestion(1, viewDataBinding.qes1, context)
                2 -> selectQuestion(2, viewDataBinding.qes2, context)
                3 -> selectQuestion(3, viewDataBinding.qes3, context)
                else -> selectQuestion(4, viewDataBinding.qes4, context)
            }

            viewDataBinding.saveQuestion.text = getStringOrEmpty(R.string.save)

            // Unlike skip and system back, the back arrow leaves without recording a skip
            // timestamp.
            viewDataBinding.backArrowQuestion.setOnClickCallback {
                Analytics.event("ob_security_quest_back_button_click")
                    .log("onboarding_security_question_screen_back_button_clicked")
                navigateAfterOnboarding()
            }

            viewDataBinding.captionText.setOnClickListener {
                Analytics.event("ob_security_quest_skip_press").log("onboarding_security_question_skip_button_pressed")
                getContext()?.let {
                    saveTimestamp(it)
                    navigateAfterOnboarding()
                }
            }
            viewDataBinding.saveQuestion.setOnClickCallback {
                Analytics.event("ob_security_quest_continue_press")
                    .log("onboarding_security_question_continue_button_pressed")
                // The trimmed text drives the length checks, while the raw text goes to the
                // separator check.
                val userText = viewDataBinding.inputField.text.toString().trim()
                val userTextData = viewDataBinding.inputField.text.toString()
                // Traces: "" fails the separator regex and gets the empty-text toast; "  ,." is
                // separators only; "abc" (3 chars) gets the short-answer toast and error icon;
                // "abcd" is saved.
                if (containsOnlySeparators(userTextData)) {
                    Toast.makeText(
                        context, getStringOrEmpty(R.string.enteranswerpop), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        if (userText.toString().isNotEmpty()) {
                            if (userText.toString().length > 3) {
                                Toast.makeText(
                                    context,
                                    getStringOrEmpty(R.string.securityquesestioncheck),
                                    Toast.LENGTH_SHORT
                                ).show()
                                Log.d("TAG", "userText: saved")
                                // Persisting the index here is what commits a question chosen by
                                // tapping, since taps alone never write it.
                                sharedPreferences?.setSecurityQue(context, questionIndex)
                                sharedPreferences?.setSecurityQueAns(context, userText)
                                navigateAfterOnboarding()
                            } else {
                                Toast.makeText(
                                    getContext(),
                                    getStringOrEmpty(R.string.enteranswerpop),
                                    Toast.LENGTH_SHORT
                                ).show()

                                // setCompoundDrawables draws using the bounds already on the
                                // drawable, so the bounds are set to the intrinsic size first or
                                // the icon would not appear.
                                val drawable =
                                    getContext()?.getDrawable(R.drawable.ic_baseline_cancel_24)
                                drawable?.setBounds(
                                    0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
                                )
                                viewDataBinding.inputField.setCompoundDrawables(
                                    null, null, drawable, null
                                )
                            }
                        } else {
                            Toast.makeText(
                                getContext(),
                                getStringOrEmpty(R.string.emptytext),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // The watcher removes the error icon when an edit starts at position 0, for example
            // when typing at the start or replacing all the text; edits further along leave it in
            // place.
            viewDataBinding.inputField.addTextChangedListener(ClearIconWatcher(viewDataBinding))

            // Returning true for Done consumes the action after hiding the keyboard; other actions
            // fall through to default handling.
            viewDataBinding.inputField.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (getContext()?.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager).hideSoftInputFromWindow(
                        viewDataBinding.inputField.windowToken, 0
                    )
                    true
                } else false
            }
            // The four rows share one handler shape, differing only in the view and the 1-based
            // index they set.
            setupQuestionClick(
                viewDataBinding.qes1, 1, context
            )
            setupQuestionClick(
                viewDataBinding.qes2, 2, context
            )
            setupQuestionClick(
                viewDataBinding.qes3, 3, context
            )
            setupQuestionClick(
                viewDataBinding.qes4, 4, context
            )
        }
    }

    /**
     * Matches only when the whole string consists of commas, periods or whitespace; the + means an
     * empty string does not match.
     */
    fun containsOnlySeparators(text: String): Boolean {
        return text.matches(Regex("[,\\.\\s]+"))
    }

    @SuppressLint("InlinedApi")
    fun setupQuestionClick(
        textView: TextView, index: Int, context: Context
    ) {
        // All four rows are reset before this one is highlighted, because the reset also restyles
        // the tapped row and would undo its highlight if it ran second.
        textView.setOnClickCallback {
            questionIndex = index
            resetQuestionStyles(context)
            textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context, R.drawable.baseline_check_24
                ), null, null, null
            )
            textView.setBackgroundResource(R.drawable.scroll_appearance)
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            textView.setTextAppearance(R.style.fontmedium)
        }
    }

    /**
     * Applies the same highlight as a tap but also stores the index at once; setupQuestions calls
     * it on every setup.
     */
    fun selectQuestion(index: Int, textView: TextView, context: Context) {
        questionIndex = index
        resetQuestionStyles(context)
        sharedPreferences?.setSecurityQue(context, index)
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.baseline_check_24), null, null, null
        )
        textView.setBackgroundResource(R.drawable.scroll_appearance)
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        textView.setTextAppearance(R.style.fontmedium)
    }

    /**
     * Puts all four rows in the unselected look; the text color is colorAccent in both states, so
     * selection shows only through the check icon, background and medium font.
     */
    fun resetQuestionStyles(context: Context) {
        listOf(
            viewDataBinding.qes1,
            viewDataBinding.qes2,
            viewDataBinding.qes3,
            viewDataBinding.qes4
        ).forEach {
            it.background = null
            it.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            it.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_security_black_24dp),
                null,
                null,
                null
            )
            it.setTextAppearance(R.style.fontregular)
        }
    }

    /**
     * Stores the current time in epoch milliseconds as the skip timestamp, replacing any earlier
     * one.
     */
    fun saveTimestamp(context: Context) {
        val currentTimestamp = System.currentTimeMillis()
        sharedPreferences?.setSkipTimestamp(context, currentTimestamp)
    }
}
