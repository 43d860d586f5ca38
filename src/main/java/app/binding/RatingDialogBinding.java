/*
 * View-binding holder for a dialog layout with a FrameLayout root, a RatingView, two labels and a
 * MaterialTextView summary. inflate passes no parent to inflateWithParent, which inflates the
 * layout detached, attaches it only on request and hands the root to bind. bind resolves the four
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * On success every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.base.architecture.io.utilities.rateus.RatingView;
import com.google.android.material.textview.MaterialTextView;

public final class RatingDialogBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RatingView ratingView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final MaterialTextView summaryText;

    public RatingDialogBinding(@NonNull FrameLayout rootLayout,
                               @NonNull RatingView ratingView, @NonNull TextView firstLabel,
                               @NonNull TextView secondLabel, @NonNull MaterialTextView summaryText) {
        this.rootLayout = rootLayout;
        this.ratingView = ratingView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.summaryText = summaryText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RatingDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so attaching happens only through addView below,
        // under the caller's flag.
        final View root = inflater.inflate(2131558693, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null despite its
            // @Nullable mark.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull View rootView) {

        // Updated before each lookup, so when a lookup returns null and control falls to the end,
        // it names the view that was missing.
        int missingId;

        // missing resource checks
        missingId = 2131362803;
        RatingView ratingView = (RatingView) ViewBindings.findChildViewById(rootView, 2131362803);
        if (ratingView != null) {
            missingId = 2131363046;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131363046);
            if (firstLabel != null) {
                missingId = 2131363047;
                TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131363047);
                if (secondLabel != null) {
                    missingId = 2131363066;
                    MaterialTextView summaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363066);
                    if (summaryText != null) {
                        return new RatingDialogBinding((FrameLayout) rootView, ratingView, firstLabel, secondLabel, summaryText);
                    }
                }
            }
        }
        // Example: the rating view and the first label are found but the second label is not.
        // missingId still holds the second label's id, summaryText is never looked up, and the
        // message carries that id's resource name. If the id has no name, getResourceName itself
        // throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
