/*
 * Two-argument callback that ensureSecondBanner hands to loadSecondBanner; each report is stored
 * as the first slot's state and view, and the same pair is posted to the first slot's LiveData.
 */
package app.ads;

import kotlin.Pair;
import kotlin.Unit;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerSecondaryCallback extends Lambda implements Function2 {
    public static final BannerSecondaryCallback INSTANCE = new BannerSecondaryCallback();

    public final void update(@NonNull AdState adState, AdView adView) {
        Intrinsics.checkNotNullParameter(adState, "newState");
        BannerAdManager.setFirstBannerState(adState);
        BannerAdManager.setFirstBannerView(adView);
        // The pair is rebuilt from the getters right after the setters run, so observers see
        // exactly what the fields now hold.
        BannerAdManager.getFirstBannerFlow().setValue(new Pair(BannerAdManager.getFirstBannerState(), BannerAdManager.getFirstBannerView()));
    }

    @Override
    public Object invoke(Object newState, Object view) {
        // Arguments are cast unchecked: a non-AdState state throws ClassCastException, while a
        // null view passes through.
        update((AdState) newState, (AdView) view);
        return Unit.INSTANCE;
    }

    public BannerSecondaryCallback() {
        super(2);
    }
}
