/*
 * Base for data-binding fragments: onCreateView inflates layoutId, and onViewCreated ties the
 * binding to the view lifecycle. Each resume logs screenName through AppUtils. Subclasses also get
 * the hosting BaseActivity when there is one, activity-scoped main and premium view models, and
 * helpers for back handling, usage-access checks and string lookup.
 */
package app.di

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.lock.util.AppUtils
import app.prefs.AppPreferences
import com.base.architecture.io.baseclasses.BaseActivity
import com.base.architecture.io.datalayer.main_data.MainViewModel
import com.base.architecture.io.subscription.InAppPremiumViewModel

abstract class BaseFragment<T : ViewDataBinding, V : AppViewModel> : Fragment() {
    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewDataBinding: ViewDataBinding
    // The binding inflated in onCreateView, as the screen's own binding type.
    @Suppress("UNCHECKED_CAST")
    val viewDataBinding: T get() = mViewDataBinding as T
    /**
     * Stays null when the host activity is not a BaseActivity.
     */
    var baseActivity: BaseActivity<*, *>? = null
    abstract val layoutId: Int
    abstract val screenName: String

    val mainViewModel: MainViewModel by activityViewModels()
    val inAppPremiumViewModel: InAppPremiumViewModel by activityViewModels()

    val sharedPreferences: AppPreferences? by lazy {
        context?.let { AppPreferences(it) }
    }



    /**
     * Registered in field initialisers because the Activity Result API requires registration
     * before the fragment is created; both result callbacks do nothing.
     */
    private val firstPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }
    private val secondPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }



    open fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        // Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED gives false.
        return mode == AppOpsManager.MODE_ALLOWED
    }




    /**
     * Must be called while the view exists, since viewLifecycleOwner throws otherwise. The enabled
     * callback consumes every back press until the view is destroyed, so the lambda has to do any
     * navigation itself.
     */
    fun setOnBackPressed(backPressCallBack: () -> Unit) {
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressCallBack.invoke()
                }
            })
    }

    /**
     * Gives an empty string while the fragment is detached.
     */
    fun getStringOrEmpty(resId: Int): String =
        context?.resources?.getString(resId) ?: ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Results for request code 1 are dropped; others, such as the 1000 used by
            // openUsageAccessSettings, go to super.
            1 -> {

            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*, *>) {
            baseActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mViewDataBinding.root

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs it again.
        context?.let { AppUtils.logScreenEvent(it, screenName) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData in the layout observe this fragment's view lifecycle. Pending bindings are then
        // applied at once rather than on the next frame.
        mViewDataBinding.lifecycleOwner = viewLifecycleOwner
        mViewDataBinding.executePendingBindings()
    }


    open fun openUsageAccessSettings() {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        startActivityForResult(intent, 1000)
    }

}
