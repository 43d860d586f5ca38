/*
 * Robolectric test that a banner request and a native ad request, made while the network reports
 * as connected, end with no ad held and no exception. networkOn is reused by the billing test to
 * give the ad checks a network.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Display;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoAdTest {

    /** Robolectric's connectivity reports a validated Wi-Fi network with internet. */
    public static void networkOn(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // The active network info says: connected Wi-Fi, subtype 0, available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the active network, so a query for that network sees
        // Wi-Fi with internet access, validated.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void bannerAndNativeRequestsEndWithNoAdAndNoCrash() {
        // setup runs the activity through create, start and resume before any ad is requested.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        networkOn(activity);

        // The adaptive banner size is read from the context's display.
        Context visual = activity.createDisplayContext(
                activity.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
        BannerAdManager.loadSecondBanner(visual, "banner", BannerSecondaryCallback.INSTANCE);
        // Right after the call the request is in flight, so the state reads STATE_REQUESTING
        // before the looper runs.
        assertEquals(AdState.STATE_REQUESTING, BannerAdManager.getFirstBannerState());
        List<Object> nativeResults = new ArrayList<>();
        // The callback records each result; it returns Unit because it implements a Kotlin
        // function type.
        NativeAds.loadAndReturnHomeNativeAd(activity, activity, "native", ad -> {
            nativeResults.add(ad);
            return kotlin.Unit.INSTANCE;
        }, null);

        // Runs the tasks queued on the main looper, so the ad callbacks arrive before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Both requests end without an ad: the banner is failed with no view kept, and the native
        // callback ran once with null and nothing was cached.
        assertEquals(AdState.STATE_FAILED, BannerAdManager.getFirstBannerState());
        assertNull(BannerAdManager.getFirstBannerView());
        assertEquals(Collections.singletonList(null), nativeResults);
        assertNull(NativeAds.getHomeNativeAd());
    }
}
