/*
 * Two-argument callback that ensureThirdBanner hands to loadThirdBanner; each report is stored as
 * the second slot's state and view, and the pair is posted to the second slot's LiveData.
 */
package app.ads;

import kotlin.Pair;
import kotlin.Unit;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerTertiaryCallback extends Lambda implements Function2 {
    public static final BannerTertiaryCallback INSTANCE = new BannerTertiaryCallback();

    public final void update(@NonNull AdState adState, AdView adView) {
        Intrinsics.checkNotNullParameter(adState, "newState");
        BannerAdManager.setSecondBannerState(adState);
        BannerAdManager.setSecondBannerView(adView);
        // The posted pair is read back from the fields just set, so the LiveData and the fields
        // agree.
        BannerAdManager.getSecondBannerFlow().setValue(new Pair(BannerAdManager.getSecondBannerState(), BannerAdManager.getSecondBannerView()));
    }

    @Override
    public Object invoke(Object newState, Object view) {
        // Unchecked casts: a wrong state type throws ClassCastException, and a null view is passed
        // on as is.
        update((AdState) newState, (AdView) view);
        return Unit.INSTANCE;
    }

    public BannerTertiaryCallback() {
        super(2);
    }
}
