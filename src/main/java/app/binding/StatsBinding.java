/*
 * Wraps a ConstraintLayout and four TextViews found by id. bind looks the TextViews up in a fixed
 * order and throws a NullPointerException naming the first one missing. The constructor then
 * stores them under field names that differ from its parameter names. There is no inflate method,
 * so callers bind a view they already hold.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class StatsBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final TextView selectAllBtn;

    @NonNull
    public final TextView shareBtn;

    @NonNull
    public final TextView unhideBtn;

    public StatsBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
                        @NonNull TextView subtitleText, @NonNull TextView valueText,
                        @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        // Mapping: titleText to deleteBtn, subtitleText to selectAllBtn, valueText to shareBtn and
        // footerText to unhideBtn. bind passes the views in that same lookup order.
        this.deleteBtn = titleText;
        this.selectAllBtn = subtitleText;
        this.shareBtn = valueText;
        this.unhideBtn = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StatsBinding bind(@NonNull View rootView) {

        int missingId;

        // missing resource checks
        missingId = 2131362145;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362145);
        if (titleText != null) {
            missingId = 2131362878;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362878);
            if (subtitleText != null) {
                missingId = 2131362895;
                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362895);
                if (valueText != null) {
                    missingId = 2131363074;
                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, 2131363074);
                    if (footerText != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new StatsBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText, footerText);
                    }
                }
            }
        }
        // missingId was set just before the lookup that failed. For example, if only the fourth
        // view is absent, the message names the id set right before footerText was looked up.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
