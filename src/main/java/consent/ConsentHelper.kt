package consent

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Wraps the User Messaging Platform for SplashActivity: requests the consent information, shows
 * the consent form when one is required, and says whether ads may be requested.
 */
object ConsentHelper {
    private const val TAG = "adsConsentCheck"

    private var consentInformation: ConsentInformation? = null
    private var debugSettings: ConsentDebugSettings? = null
    private var consentStatus = ""
    private var canShowForm = false
    private var privacyOptionsRequired = false
    private var purposeConsents = ""

    private fun information(context: Context): ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context).also { consentInformation = it }

    fun canRequestAds(context: Context): Boolean = information(context).canRequestAds()

    fun getConsentInfo(): ConsentInfo = ConsentInfo

    /** The consent information last requested, and the form flow. */
    object ConsentInfo {
        val isConsentFormAvailable: Boolean
            get() = consentInformation?.isConsentFormAvailable == true

        val isPrivacyOptionsRequired: Boolean
            get() = consentInformation?.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

        /** Updates the consent information, then shows the form if one is required; onDone gets the error, if any. */
        fun loadConsentForm(activity: Activity, onDone: (FormError?) -> Unit) {
            val params = ConsentRequestParameters.Builder()
            debugSettings?.let { params.setConsentDebugSettings(it) }
            information(activity).requestConsentInfoUpdate(activity, params.build(), {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onDone(it) }
            }, { onDone(it) })
        }
    }

    /** The label of the consent status last logged. */
    fun getConsentStatusValue(): String = consentStatus

    fun logStatus(status: String) {
        consentStatus = status
        Log.d(TAG, "status: $status")
    }

    fun logStep(step: String) {
        Log.d(TAG, "step: $step")
    }

    fun setCanShowForm(canShow: Boolean) {
        canShowForm = canShow
    }

    fun setDebugSettings(settings: ConsentDebugSettings) {
        debugSettings = settings
    }

    fun setPrivacyOptionsRequired(required: Boolean) {
        privacyOptionsRequired = required
    }

    fun setPurposeConsents(consents: String) {
        purposeConsents = consents
    }
}
