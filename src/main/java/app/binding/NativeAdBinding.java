/*
 * Binds an ad view by looking up five required children by id and failing on the first one that is
 * absent. The caller passes the root, and bind() either returns a fully populated instance or
 * throws. Only the root is cast to NativeAdView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding {
    public final NativeAdView adView;
    public final TextView ageText;
    public final TextView bodyText;
    public final TextView headlineText;
    public final MediaView mediaView;
    public final AppCompatButton ctaButton;

    public NativeAdBinding(NativeAdView rootView, TextView ageText, TextView bodyText, TextView headlineText, MediaView mediaView, AppCompatButton ctaButton) {
        this.adView = rootView;
        this.ageText = ageText;
        this.bodyText = bodyText;
        this.headlineText = headlineText;
        this.mediaView = mediaView;
        this.ctaButton = ctaButton;
    }

    /**
     * Lookups run in a fixed order: age text, body, headline, media, then button. id is updated
     * before each lookup, so when the search stops it holds the id that was not found.
     */
    public static NativeAdBinding bind(View rootView) {
        // Id of the child being looked up, reported if it is missing
        int id = 2131361907;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131361907);
        if (textView != null) {
            id = 2131361902;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131361902);
            if (textView2 != null) {
                id = 2131361903;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131361903);
                if (textView3 != null) {
                    id = 2131361905;
                    MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, 2131361905);
                    if (mediaView != null) {
                        id = 2131362070;
                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362070);
                        if (appCompatButton != null) {
                            // This is reached only when all five lookups succeed. The root cast
                            // throws ClassCastException if rootView is not a NativeAdView.
                            return new NativeAdBinding((NativeAdView) rootView, textView, textView2, textView3, mediaView, appCompatButton);
                        }
                    }
                }
            }
        }
        // Only the first missing child is reported, even if later ones are also absent. The id is
        // turned into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
