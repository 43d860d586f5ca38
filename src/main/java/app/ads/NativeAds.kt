/*
 * Loads Google Mobile Ads native ads and binds them into NativeAdView layouts. Each loader builds
 * an AdLoader with a native-ad handler and an AdListener, then passes the ad, or null on failure
 * or with no network, to caller callbacks. The home loader also keeps the delivered ad in
 * homeNativeAd and uses homeAdLoading to ignore overlapping requests. The inflate helpers inflate
 * a layout as a NativeAdView and fill it through a populate function, which registers asset views
 * and calls setNativeAd last. They then replace the contents of a FrameLayout holder with that
 * view.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.base.architecture.io.R
import app.lock.util.AppUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAds {
var nativeAd: NativeAd? = null
/**
 * Holds the latest home ad handed to a live activity; it is set to null when an ad arrives for a
 * finishing or destroyed activity.
 */
@JvmStatic var homeNativeAd: NativeAd? = null
/**
 * True from the start of a home request until success, failure, no network or discard; while true,
 * further home requests do nothing.
 */
var homeAdLoading: Boolean = false

fun clearText(textView: TextView) {
    textView.setText("")
}

fun hide(view: View?) {
    view?.setVisibility(View.GONE)
}

/**
 * The receiver Activity is used only for the lifecycle check on delivery, while context builds the
 * loader. A call made while homeAdLoading is true returns without ever invoking adResult.
 */
@JvmStatic fun Activity.loadAndReturnHomeNativeAd(
    context: Context,
    nativeId: String,
    adResult: (NativeAd?) -> Unit,
    impressionResult: ((Boolean) -> Unit)?
) {
    if (!homeAdLoading) {
        homeAdLoading = true
        // With no connection the flag is reset and adResult gets null at once, on the calling
        // thread.
        if (AppUtils.hasNetworkConnection(context)) {
            val builder = AdLoader.Builder(context, nativeId)
            builder.forNativeAd { ad: NativeAd ->
                onHomeNativeAdLoaded(this, adResult, ad)
            }

            val videoOptions =
                VideoOptions.Builder().setStartMuted(true).build()

            val adOptions =
                NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            builder.withNativeAdOptions(adOptions)

            val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val error =
                        "${loadAdError.domain}, code: ${loadAdError.code}, " +
                                "message: ${loadAdError.message}"
                    Log.d(
                        "mTraceAds",
                        "Home Native ad load $error"
                    )
                    // The flag is cleared before the callback, so adResult may start a new home
                    // load from here.
                    homeAdLoading = false
                    adResult.invoke(null)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Fires on each impression event the SDK reports, if a listener was given.
                    impressionResult?.invoke(true)
                    Log.d("mTraceAds", "Home native ad IMPRESSION")
                }
            }).build()
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            homeAdLoading = false
            adResult.invoke(null)
        }
    }

}

fun onHomeNativeAdLoaded(
    activity: Activity,
    adResult: (NativeAd?) -> Unit,
    nativeAd: NativeAd
) {
    // An ad arriving while the activity is finishing, destroyed or rotating is destroyed, and
    // adResult is not invoked at all in that case.
    if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
        homeNativeAd = null
        nativeAd.destroy()
        homeAdLoading = false
    } else {
        homeNativeAd = nativeAd
        adResult.invoke(nativeAd)
        Log.d("mTraceAds", "Home native ad loaded")
        // The flag is cleared after adResult, so a home load started inside adResult is ignored
        // because the flag is still true.
        homeAdLoading = false
    }
}
/**
 * Has no in-flight guard, so each call sends a new request. Toasts report each stage to the user,
 * and adResult gets null on failure or with no network.
 */
fun loadLanguageNativeAd(
    context: Context,
    nativeId: String,
    adResult: (NativeAd?) -> Unit
) {
    if (AppUtils.hasNetworkConnection(context)) {

        Toast.makeText(context, "Language Native Media AD request sent", Toast.LENGTH_LONG).show()

        Log.d("mTraceAds","Language Native Media AD request sent")

        val builder = AdLoader.Builder(context, nativeId)
        builder.forNativeAd { ad: NativeAd ->
            onLanguageNativeAdLoaded(context, adResult, ad)
        }

        val videoOptions =
            VideoOptions.Builder().setStartMuted(true).build()

        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val error =
                    "${loadAdError.domain}, code: ${loadAdError.code}, " +
                            "message: ${loadAdError.message}"
                Log.d("mTraceAds"," languageNativeMediaAd FAILED $error"
                )

                Toast.makeText(context,"Language Native Media AD failed to load",Toast.LENGTH_LONG).show()

                adResult.invoke(null)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.d("mTraceAds", "Language native ad impression")
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())

    }
    else {
        // Reports the missing network through AppUtils.showMessage, then completes synchronously
        // with null.
        AppUtils.showMessage(context, "No Internet , Not Sending Language Media native ad request")
        adResult.invoke(null)
    }
}

/**
 * Unlike the home path, this does no lifecycle check; the ad goes to adResult whatever state the
 * context is in.
 */
fun onLanguageNativeAdLoaded(
    context: Context,
                     adResult: (NativeAd?) -> Unit,
                     nativeAd: NativeAd
) {
    Toast.makeText(context, "Language Native Media AD loaded successfully", Toast.LENGTH_LONG).show()
    adResult.invoke(nativeAd)
    Log.d("mTraceAds", "Language native ad loaded")
}


/**
 * Every callback is optional and defaults to null. There is no network check, failures reach
 * failedCallback as a string built from LoadAdError, and default NativeAdOptions are used without
 * muted-video settings.
 */
fun loadNativeAd(
    context: Context, adUnitId: String, nativeAdCallback: ((NativeAd) -> Unit)? = null, failedCallback: ((String) -> Unit)? = null,
    impressionAction: (() -> Unit)?= null,
    clickAction: (() -> Unit)?= null,
) {
    // Despite its name, builder holds the built AdLoader that loadAd is called on.
    val builder = AdLoader.Builder(context, adUnitId).forNativeAd {
        onNativeAdLoaded(nativeAdCallback, it)
    }.withAdListener(object : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            clickAction?.invoke()

        }

        override fun onAdFailedToLoad(p0: LoadAdError) {
            failedCallback?.invoke("Ad failed to load with error code $p0")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            impressionAction?.invoke()
        }
    }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()

    builder.loadAd(AdRequest.Builder().build())
}

private fun onNativeAdLoaded(nativeAdCallback: ((NativeAd) -> Unit)?, ad: NativeAd) {
    nativeAdCallback?.invoke(ad)
}

/**
 * Asset views are looked up by fixed ids and cast to TextView or Button, so a layout missing one
 * of these ids, or using another view type, makes the cast throw.
 */
fun populateNativeAdView(
    nativeAd: NativeAd,
    adView: NativeAdView,
    type: ImageView.ScaleType?,
    withIcon:Boolean = false
) {
    adView.mediaView = adView.findViewById(R.id.ad_media)
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

    val mediaContent = nativeAd.mediaContent
    if (mediaContent != null) {
        adView.mediaView?.let {
            it.setMediaContent(mediaContent)
            // A null type leaves the MediaView's current scale type; the inflate helpers pass
            // FIT_CENTER by default.
            if (type != null) {
                it.imageScaleType = type
            }
        }
    }

    // A missing headline clears the text instead of hiding the view, so its space in the layout
    // stays.
    nativeAd.headline?.let {
        (adView.headlineView as TextView).text = it
    } ?: kotlin.run { clearText(adView.headlineView as TextView) }

    // The icon view is registered only when withIcon is true; otherwise iconView is left as it
    // was.
    if (withIcon) {
        adView.iconView = adView.findViewById(R.id.ad_icon)

        nativeAd.icon?.let {
            (adView.iconView as ImageView?)?.setImageDrawable(it.drawable)
        } ?: kotlin.run {
            hide(adView.iconView)
        }
    }


    // A missing call-to-action hides the button with GONE rather than leaving it blank.
    nativeAd.callToAction?.let {
        (adView.callToActionView as Button).text = it
    } ?: kotlin.run { hide(adView.callToActionView) }


    nativeAd.body?.let {
        (adView.bodyView as TextView).text = it
    } ?: kotlin.run { clearText(adView.bodyView as TextView) }

    // Called last so the SDK sees every asset view registered above.
    adView.setNativeAd(nativeAd)
}

/**
 * Uses the media_view id instead of ad_media and also registers a store view. The icon is always
 * looked up here, and absent assets hide their views.
 */
fun populateSimpleNativeAdView(
    nativeAd: NativeAd,
    adView: NativeAdView
) {
    adView.iconView = adView.findViewById(R.id.ad_icon)
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    adView.mediaView = adView.findViewById(R.id.media_view)
    adView.storeView = adView.findViewById(R.id.ad_store)

    nativeAd.headline?.let {
        (adView.headlineView as TextView).text = it
    }?: kotlin.run { clearText(adView.headlineView as TextView) }


    nativeAd.body?.let {
        (adView.bodyView as TextView).text = it
    }?: kotlin.run { clearText(adView.bodyView as TextView) }

    nativeAd.icon?.let {
        (adView.iconView as ImageView?)?.setImageDrawable(it.drawable)
    }?: kotlin.run { hide(adView.iconView) }


    // There is no else branch, so with no call-to-action the button keeps whatever text the layout
    // gave it.
    nativeAd.callToAction?.let {
        (adView.callToActionView as Button).text = it
    }

    nativeAd.store?.let {
        (adView.storeView as TextView).text = it
    }?: kotlin.run { hide(adView.storeView) }

    // If the ad has no media content, or it has content but no media view was found, the hide call
    // gets the media view, which may be null.
    nativeAd.mediaContent?.let {
        adView.mediaView?.let { view ->
            view.setMediaContent(it)
        }
    }?: kotlin.run { hide(adView.mediaView) }

    adView.setNativeAd(nativeAd)
}

/**
 * Inflating with a null root and attachToRoot false means the layout root's own layout_ attributes
 * are not applied. addView then gives it the holder's default parameters.
 */
fun inflateNativeAdWithIcon(context: Context,
    nativeAdHolder: FrameLayout,
    layount: Int,
    nativeAd: NativeAd,
    scaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
) {

    val adView = AppUtils.getLayoutInflater2(context)
        .inflate(layount, null, false) as NativeAdView

    populateNativeAdView(nativeAd, adView, scaleType,true)

    // Clearing first makes repeated calls replace the previous ad view instead of stacking
    // several.
    nativeAdHolder.removeAllViews()

    nativeAdHolder.addView(adView)
}

/**
 * Same flow as inflateNativeAdWithIcon, but it inflates with the activity's own inflater and skips
 * the icon.
 */
@JvmStatic fun inflateNativeAd(activity: Activity,
    nativeAdHolder: FrameLayout,
    layount: Int,
    nativeAd: NativeAd,
    scaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
) {

    val adView = activity.layoutInflater
        .inflate(layount, null, false) as NativeAdView

    populateNativeAdView(nativeAd, adView, scaleType,false)

    nativeAdHolder.removeAllViews()

    nativeAdHolder.addView(adView)
}


/**
 * Extension on Activity, so the layoutInflater used is the receiver's; the view is filled through
 * the simple populate path.
 */
fun Activity.inflateSimpleNativeAd(
    nativeAdHolder: FrameLayout,
    layout: Int,
    nativeAd: NativeAd,
) {
    val adView = layoutInflater
        .inflate(layout, null, false) as NativeAdView

    populateSimpleNativeAdView(nativeAd, adView)
    nativeAdHolder.removeAllViews()
    nativeAdHolder.addView(adView)
}
}
