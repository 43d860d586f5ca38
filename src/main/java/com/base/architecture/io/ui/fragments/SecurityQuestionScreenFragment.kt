/*
 * Lets the user pick one of four security questions, save an answer in shared preferences, and
 * then routes on according to the protection, permission and secondary-flow flags. onViewCreated
 * reads the stored question and answer and marks the chosen question through selectQuestion and
 * resetQuestionStyles. It sets the save, back and skip controls, then setupListeners wires every
 * click. A valid save may start MainActivity, finish the task, show TurnOnDialog, or navigate from
 * the protections destination to the pattern screen. TurnOnDialog can lead to requestDeviceAdmin,
 * whose result returns through adminLauncher into handleAdminResult, and selectedQuestion is
 * shared by the selection code and the save handler.
 */
package com.base.architecture.io.ui.fragments

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.binding.AbstractPanelBinding
import app.di.BaseFragment
import app.dialogs.TurnOnDialog
import app.lock.util.AppUtils.setOnClickCallback as clicks
import app.lock.util.AppUtils.getAppName
import app.lock.util.hasAllPermissions
import app.lock.util.hideView
import app.lock.util.isProtectionActive
import app.lock.util.isSecondaryFlow
import app.lock.util.lockedFlag
import app.lock.util.runIfFragmentAuthenticationActivity
import app.lock.util.runIfFragmentVisible
import app.lock.util.runIfMainActivity
import app.lock.util.setAdminPending
import app.lock.util.setProtectionActive
import app.lock.util.setWindowColors
import app.ads.BannerAdManager
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.manager.MyDeviceAdminReceiver
import com.base.architecture.io.ui.activity.MainActivity

class SecurityQuestionScreenFragment : BaseFragment<AbstractPanelBinding, MainViewModel>() {
    override val layoutId: Int get() {
        return R.layout.fragment_security_question_screen
    }

    override val screenName: String
        get() = "SecurityQuestionScreenFragment"

    /**
     * Holds the last TurnOnDialog created by showUnlockDialog so onPause can close it; each new
     * dialog replaces the reference.
     */
    var dialog: TurnOnDialog? = null
    override fun onPause() {
        super.onPause()
        // The dialog is closed on every pause, and onResume may show a fresh one if the stored
        // answer and permissions still call for it.
        dialog?.dismiss()

    }

    override fun onResume() {
        super.onResume()
        // The code inside each runIf helper receives the host activity, so ad handling here
        // depends on which activity hosts the fragment.
        runIfMainActivity { it.hideNativeAd() }
        runIfFragmentAuthenticationActivity {
            BannerAdManager.ensureFirstBanner(it)
            it.updateBannerVisibility()
        }

        activity?.let { act ->
            act.setWindowColors()
            val savedPassword = sharedPreferences?.getSecurityQueAns(act, "")
            // Runs on every resume: once all permissions are held and the stored answer is not
            // empty, the device-admin dialog is offered again.
            if (hasAllPermissions() && savedPassword.toString() != "") {
                showUnlockDialog()
            }
        }
    }

    /**
     * selectedQuestion stays within 1..4, because the startup when and the four click bindings
     * only ever assign those values; savedAnswer is "" when no answer has been stored.
     */
    var selectedQuestion = 1
    var savedAnswer = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = context ?: return

        // Back-press handler. In the first-run state (protection off, permissions missing) it
        // leaves the screen: the secondary flow clears lockedFlag and finishes every activity in
        // the task, otherwise the lock is disabled in the view model and MainActivity is started
        // fresh. In any other state it clears the protection and admin-pending flags and goes to
        // the pattern screen.
        fun onEnableProtectionPress() {
            if (!isProtectionActive() && !hasAllPermissions()) {

                if (isSecondaryFlow()) {
                    val activity = activity ?: return

                    lockedFlag = false

                    activity.finishAffinity()
                } else {
                    val activity = activity ?: return
                    mainViewModel.setLockEnabled(false)
                    val intent = Intent(activity, MainActivity::class.java)
                    startActivity(intent)
                    activity.finish()
                }

            } else {
                // Navigation exceptions are swallowed so a back press cannot crash, but flags
                // already cleared before the throw stay cleared.
                try {
                    setProtectionActive(false)
                    setAdminPending(false)

                    // منع التكرار
                    val currentId = findNavController().currentDestination?.id

                    // The action id belongs to the protections destination, and NavController
                    // throws when an action is not found from the current destination, so
                    // navigation runs only from there.
                    if (currentId == R.id.enableDisableProtectionsFragment) {
                        findNavController().navigate(R.id.action_enableDisableProtectionsFragment_to_customPatternFragment)
                    }
                } catch (e: Exception) {
                }
            }
        }

        setOnBackPressed { onEnableProtectionPress() }

        savedAnswer = sharedPreferences?.getSecurityQueAns(ctx, "").toString()
        // The question number defaults to 1 when none has been saved.
        selectedQuestion = sharedPreferences?.getSecurityQue(ctx, 1)!!

        // Any stored number other than 1, 2 or 3 falls to question 4, and selectQuestion writes it
        // back, so a stored 0 or 7 becomes 4 in preferences.
        when (selectedQuestion) {
            1 -> selectQuestion(1, viewDataBinding.qes1, ctx)
            2 -> selectQuestion(2, viewDataBinding.qes2, ctx)
            3 -> selectQuestion(3, viewDataBinding.qes3, ctx)
            else -> selectQuestion(4, viewDataBinding.qes4, ctx)
        }

        // An empty stored answer means first setup: the button reads "set answer", back is hidden
        // and skip is shown. Otherwise the reset label appears and the input is prefilled with the
        // old answer.
        if (savedAnswer ==
            ""
        ) {
            viewDataBinding.saveQuestion.text = getStringOrEmpty(R.string.set_answer)
            viewDataBinding.backArrowQuestion.visibility = View.GONE
            viewDataBinding.skipNowTv.visibility = View.VISIBLE

        } else {
            viewDataBinding.saveQuestion.text = getStringOrEmpty(R.string.title_reset)
            viewDataBinding.backArrowQuestion.visibility = View.VISIBLE
            viewDataBinding.answerInput.text = Editable.Factory.getInstance().newEditable(savedAnswer)
        }

        // This block overrides the one above. Back stays hidden only in the first-run state. Every
        // other state shows back, forces the reset label and hides skip, even when no answer has
        // been saved.
        if ((!isProtectionActive()) && !hasAllPermissions() && (!isSecondaryFlow())){
            viewDataBinding.backArrowQuestion.visibility = View.GONE
        } else {
            viewDataBinding.backArrowQuestion.visibility = View.VISIBLE
            viewDataBinding.saveQuestion.text = getStringOrEmpty(R.string.title_reset)
            viewDataBinding.skipNowTv.hideView()
        }
        setupListeners(ctx)
    }

    /**
     * True only when the whole text is one or more commas, periods or whitespace: " , ." gives
     * true, "a." gives false, and "" gives false because + needs at least one character.
     */
    fun isSeparatorsOnly(text: String): Boolean {
        return Regex("[,\\.\\s]+").matches(text)
    }

    private fun setupListeners(ctx: Context) {

        // All listeners below are attached only from inside this block.
        runIfFragmentVisible {


            // Skip stores the timestamp and restarts MainActivity without saving any answer,
            // finishing the current activity.
            viewDataBinding.skipNowTv.setOnClickListener {
                recordTimestamp(ctx)
                activity?.let { act ->
                    val intent = Intent(act, MainActivity::class.java)
                    startActivity(intent)
                    act.finish()
                }
            }
            // Back stores the timestamp first. If protection is active, it clears both flags and
            // goes to the pattern screen. In the secondary flow it clears lockedFlag and finishes
            // the task. Otherwise it pops the nav back stack.
            viewDataBinding.backArrowQuestion.clicks {
                recordTimestamp(ctx)
                if (isProtectionActive()) {
                    try {
                        setProtectionActive(false)
                        setAdminPending(false)

                        // منع التكرار
                        val currentId = findNavController().currentDestination?.id

                        if (currentId == R.id.enableDisableProtectionsFragment) {
                            findNavController().navigate(R.id.action_enableDisableProtectionsFragment_to_customPatternFragment)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    if (isSecondaryFlow()) {
                        val activity = activity ?: return@clicks

                        lockedFlag = false

                        activity.finishAffinity()
                    } else {
                        try {
                            findNavController().popBackStack()
                        } catch (e: Exception) {
                        }
                    }
                }
            }


            viewDataBinding.saveQuestion.clicks {


                // userText is trimmed for the length check and for saving, while answer keeps its
                // spaces for the separator check. For example, "   " or ".," gives the
                // minimum-length toast, "ab" gives the same toast plus the error icon, and "abcd"
                // is saved.
                val userText = viewDataBinding.answerInput.text.toString().trim()
                val answer = viewDataBinding.answerInput.text.toString()

                if (isSeparatorsOnly(answer)) {
                    Toast.makeText(
                        ctx,
                        getStringOrEmpty(R.string.min_password_reset),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        when {
                            // An empty field reaches the else branch, because isSeparatorsOnly("")
                            // is false; whitespace-only input was already caught by the separator
                            // check.
                            userText.isNotEmpty() -> {
                                // At least 4 characters are needed after trimming: " abc " trims
                                // to "abc" and is rejected.
                                if (userText.length > 3) {
                                    Toast.makeText(
                                        ctx,
                                        getStringOrEmpty(R.string.success_password_reset),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    Log.d("TAG", "userText saved")
                                    // The question and answer are saved together. The question is
                                    // whichever was clicked last, or the startup selection if none
                                    // was clicked.
                                    sharedPreferences?.setSecurityQue(ctx, selectedQuestion)
                                    sharedPreferences?.setSecurityQueAns(ctx, userText)

                                    // After saving, the first-run state goes to MainActivity.
                                    // Otherwise all permissions show the admin dialog, the
                                    // secondary flow finishes the task, and the remaining case
                                    // clears only the protection flag (not admin-pending) before
                                    // navigating.
                                    if (
                                        (!isProtectionActive()) && !hasAllPermissions() && !isSecondaryFlow()
                                    ) {
                                        val activity = activity ?: return@clicks
                                        val intent = Intent(activity, MainActivity::class.java)
                                        startActivity(intent)
                                        activity.finish()
                                    } else {
                                        if (hasAllPermissions()) showUnlockDialog()
                                        else if (isSecondaryFlow()) {
                                            val activity = activity ?: return@clicks

                                            lockedFlag = false

                                            activity.finishAffinity()
                                        } else {
                                            setProtectionActive(false)


                                            // منع التكرار
                                            val currentId = findNavController().currentDestination?.id

                                            if (currentId == R.id.enableDisableProtectionsFragment) {
                                                try {
                                                    findNavController().navigate(R.id.action_enableDisableProtectionsFragment_to_customPatternFragment)
                                                } catch (e: Exception) {
                                                }
                                            }
                                        }
                                    }


                                } else {
                                    Toast.makeText(
                                        ctx,
                                        getStringOrEmpty(R.string.min_password_reset),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // setCompoundDrawables uses the drawable's own bounds, unlike
                                    // the WithIntrinsicBounds variant, so setBounds is needed or
                                    // the icon is drawn at zero size.
                                    val icon: Drawable? = ctx.getDrawable(R.drawable.ic_error)
                                    icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                                    viewDataBinding.answerInput.setCompoundDrawables(null, null, icon, null)
                                }
                            }

                            else -> {
                                Toast.makeText(
                                    ctx,
                                    getStringOrEmpty(R.string.question_select_pro),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }

                    } catch (e: Exception) {

                    }
                }


            }

            viewDataBinding.answerInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Not used
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The error icon is cleared on any edit, wherever it begins.
                    viewDataBinding.answerInput.setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    ) // Remove the error icon when the text changes
                }

                override fun afterTextChanged(s: Editable?) {
                    // Not used
                }
            })


            // DONE hides the keyboard and returns true to consume the action; any other action
            // returns false so the default handling still runs.
            viewDataBinding.answerInput.setOnEditorActionListener { view, actionId, event ->

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Dismiss the keyboard
                    val inputMethodManager =
                        ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(viewDataBinding.answerInput.windowToken, 0)
                    true
                } else {
                    false
                }
            }
            // Click handler for one question. It updates selectedQuestion and restyles all four
            // views, but unlike selectQuestion it does not write to preferences, so a click is
            // stored only when an answer is saved.
            fun bindQuestionView(view: TextView, id: Int) = view.clicks {
                selectedQuestion = id
                resetQuestionStyles(ctx)
                view.setCompoundDrawablesWithIntrinsicBounds(
                    when (id) {
                        else -> ContextCompat.getDrawable(ctx, R.drawable.ic_questions_select)
                    }, null, null, null
                )
                view.setBackgroundResource(R.drawable.bg_item_question_selected)
                view.setTextColor(ContextCompat.getColor(ctx, R.color.item_security_color))
                view.setTextAppearance(R.style.security_question_item_selected)
            }


            bindQuestionView(viewDataBinding.qes1, 1)
            bindQuestionView(viewDataBinding.qes2, 2)
            bindQuestionView(viewDataBinding.qes3, 3)
            bindQuestionView(viewDataBinding.qes4, 4)
        }

    }


    /**
     * Used once at startup: it sets the field, resets all four views to the unselected style,
     * saves the number at once, and then applies the selected look to the given view.
     */
    private fun selectQuestion(id: Int, view: TextView, ctx: Context) {
        selectedQuestion = id
        resetQuestionStyles(ctx)
        sharedPreferences?.setSecurityQue(ctx, selectedQuestion)
        view.setCompoundDrawablesWithIntrinsicBounds(
            when (id) {
                0 -> ContextCompat.getDrawable(ctx, R.drawable.ic_questions_select)
                else -> ContextCompat.getDrawable(ctx, R.drawable.ic_questions_select)
            }, null, null, null
        )

        view.setBackgroundResource(R.drawable.bg_item_question_selected)
        view.setTextColor(ContextCompat.getColor(ctx, R.color.item_security_color))
        view.setTextAppearance(R.style.security_question_item_selected)
    }

    /**
     * Puts all four question views back to the unselected look: no background (resource 0 removes
     * it), the unlock icon at intrinsic size, and the base text style.
     */
    fun resetQuestionStyles(ctx: Context) {
        listOf(
            viewDataBinding.qes1,
            viewDataBinding.qes2,
            viewDataBinding.qes3,
            viewDataBinding.qes4
        ).forEach {
            it.setBackgroundResource(0)
            it.setTextColor(ContextCompat.getColor(ctx, R.color.item_security_color))
            it.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(ctx, R.drawable.ic_unlock),
                null,
                null,
                null
            )

            it.setTextAppearance(R.style.security_question_item)

        }
    }

    /**
     * Registered as a property initializer, so it runs while the fragment is constructed;
     * registerForActivityResult must be called before the fragment is created.
     */
    private val adminLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAdminResult(result.resultCode, result.data)
        }

    /**
     * The dialog callback runs only while an activity is attached. A grant requests device admin.
     * A decline, while protection is active, clears both flags and navigates; otherwise it pops
     * the back stack.
     */
    private fun showUnlockDialog() {

        Log.d("UninstallProtection", getAppName() + ": ")

        val d = TurnOnDialog.newInstance { isGranted ->
            activity?.let {
                if (isGranted) {
                    requestDeviceAdmin()
                } else {
                    // Read before the flags are cleared, so the branch reflects the state at the
                    // moment of decline.
                    val isForProtection = isProtectionActive()

                    try {
                        if (isForProtection) {
                            setProtectionActive(false)
                            setAdminPending(false)

                            // منع التكرار
                            val currentId = findNavController().currentDestination?.id

                            if (currentId == R.id.enableDisableProtectionsFragment) {
                                findNavController().navigate(R.id.action_enableDisableProtectionsFragment_to_customPatternFragment)
                            }

                        } else {
                            findNavController().popBackStack()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Shown in childFragmentManager with no tag and kept in the field so onPause can dismiss
        // it.
        d.show(childFragmentManager, null)
        dialog = d
    }

    /**
     * Builds the system add-device-admin intent, naming MyDeviceAdminReceiver as the component and
     * carrying an explanation for the system screen. The outcome comes back through adminLauncher,
     * and the call does nothing once the fragment is detached.
     */
    private fun requestDeviceAdmin() {
        val ctx = context ?: return

        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
            putExtra(
                DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                ComponentName(ctx, MyDeviceAdminReceiver::class.java)
            )
            putExtra(
                DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                "We request Device Admin permission solely to enhance your security by preventing unauthorized app uninstallation. Your privacy remains our top priority."
            )
        }
        adminLauncher.launch(intent)
    }

    /**
     * Both result branches clear the protection and admin-pending flags and navigate from the
     * protections destination; a non-OK result only adds a log line. The call returns early when
     * no activity is attached.
     */
    fun handleAdminResult(resultCode: Int, data: Intent?) {
        try {
            val activity = activity ?: return

            if (resultCode == Activity.RESULT_OK) {

                setProtectionActive(false)
                setAdminPending(false)

                // منع التكرار
                val currentId = findNavController().currentDestination?.id

                if (currentId == R.id.enableDisableProtectionsFragment) {
                    try {
                        findNavController().navigate(R.id.action_enableDisableProtectionsFragment_to_customPatternFragment)
                    } catch (e: Exception) {
                    }
                }

            } else {
                Log.d(
                    "uninstallProtection", "handleAdminPermissionResult: not granted "
                )
                setProtectionActive(false)
                setAdminPending(false)

                // منع التكرار
                val currentId = findNavController().currentDestination?.id

                if (currentId == R.id.enableDisableProtectionsFragment) {
                    try {
                        findNavController().navigate(R.id.action_enableDisableProtectionsFragment_to_customPatternFragment)
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {

        }


    }

    /**
     * Records current time when user presses skip/back
     */
    private fun recordTimestamp(context: Context) {
        // Wall-clock milliseconds, so changing the device clock shifts the stored value.
        val timestamp = System.currentTimeMillis()
        sharedPreferences?.setSkipTimestamp(
            context,
            timestamp
        )
    }

}
