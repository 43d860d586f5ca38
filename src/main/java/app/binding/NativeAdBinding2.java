/*
 * Gives typed access to the children of a native ad layout whose root is a NativeAdView. There is
 * no inflate method here. bind works on a view that already exists: it looks up nine required
 * children one after another by id, stops at the first lookup that returns null, and throws
 * NullPointerException naming that id. When all nine are found, it casts the root to NativeAdView
 * and stores it with the children in a holder whose fields never change. The holder keeps
 * references only and registers no view with the ad view itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

// 广告模板
public final class NativeAdBinding2 {
    public final TextView advertiserView;
    public final AppCompatButton callToActionButton;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView headlineView;
    public final MediaView mediaView;
    public final TextView bodyView;
    public final TextView priceView;
    public final NativeAdView rootView;

    /**
     * The parameter order differs from the field order. bind passes advertiser, headline, body,
     * icon, price, then cta, the card, content and media. A caller must keep this order, since
     * several parameters share the TextView type and a swap would still compile.
     */
    public NativeAdBinding2(NativeAdView rootView, TextView advertiser, TextView headline, TextView body, ImageView icon, TextView price, AppCompatButton cta, MaterialCardView cardView, ConstraintLayout content, MediaView media) {
        this.rootView = rootView;
        this.advertiserView = advertiser;
        this.callToActionButton = cta;
        this.cardView = cardView;
        this.contentLayout = content;
        this.iconView = icon;
        this.headlineView = headline;
        this.mediaView = media;
        this.bodyView = body;
        this.priceView = price;
    }

    /**
     * The lookup order, and so which id is reported when several are missing, follows the nesting
     * below: advertiser first and media last.
     */
    public static NativeAdBinding2 bind(View rootView) {
        int id;
        // id is rewritten before each lookup, so after any null result it holds the id of that
        // missing child.
        id = 2131361907;
        TextView advertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (advertiser != null) {
            id = 2131361902;
            TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headline != null) {
                id = 2131361903;
                TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (body != null) {
                    id = 2131361904;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = 2131361906;
                        TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (price != null) {
                            id = 2131362070;
                            AppCompatButton cta = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                            if (cta != null) {
                                id = 2131362076;
                                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                if (card != null) {
                                    id = 2131362105;
                                    ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (content != null) {
                                        id = 2131362654;
                                        MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, id);
                                        if (media != null) {
                                            // The root is cast without a check, so a root that is
                                            // not a NativeAdView throws ClassCastException even
                                            // when all nine children exist.
                                            return new NativeAdBinding2((NativeAdView) rootView, advertiser, headline, body, icon, price, cta, card, content, media);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The stored id becomes a resource name for
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
