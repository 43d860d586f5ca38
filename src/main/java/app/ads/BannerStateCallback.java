/*
 * Two-argument callback that ensureFirstBanner hands to loadFirstBanner; each report is written
 * into the third slot's state and view, then posted as a pair to the third slot's LiveData.
 */
package app.ads;

import kotlin.Pair;
import kotlin.Unit;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerStateCallback extends Lambda implements Function2 {
    public static final BannerStateCallback INSTANCE = new BannerStateCallback();

    public final void update(@NonNull AdState adState, AdView adView) {
        Intrinsics.checkNotNullParameter(adState, "newState");
        BannerAdManager.setThirdBannerState(adState);
        BannerAdManager.setThirdBannerView(adView);
        // Reading back through the getters keeps the posted pair identical to the stored fields.
        BannerAdManager.getThirdBannerFlow().setValue(new Pair(BannerAdManager.getThirdBannerState(), BannerAdManager.getThirdBannerView()));
    }

    @Override
    public Object invoke(Object newState, Object view) {
        // Casts are unchecked; a null view is allowed because failure reports pass null.
        update((AdState) newState, (AdView) view);
        return Unit.INSTANCE;
    }

    public BannerStateCallback() {
        super(2);
    }
}
