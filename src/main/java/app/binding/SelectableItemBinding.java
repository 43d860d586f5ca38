/*
 * View-binding holder for a selectable row: a title text, a ShapeableImageView icon, a
 * RadioButton, a label text and a divider view under a ConstraintLayout root. inflate inflates the
 * row detached, adds it to the parent when asked and calls bind. bind checks each child in order
 * and throws a NullPointerException naming the first one missing. itemLayout is not looked up: it
 * is the root itself, so rootLayout and itemLayout refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class SelectableItemBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeableImageView iconImage;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final RadioButton selectRadio;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View dividerView;

    public SelectableItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
                                 @NonNull ShapeableImageView iconImage, @NonNull ConstraintLayout itemLayout,
                                 @NonNull RadioButton selectRadio, @NonNull TextView labelText,
                                 @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.selectRadio = selectRadio;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. addView below does the attaching when
        // attachToParent is true, and that case needs a non-null parent.
        final View root = inflater.inflate(2131558436, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectableItemBinding bind(@NonNull View rootView) {

        int missingId;

        // missing resource checks
        missingId = 2131361959;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131361959);
        if (titleText != null) {
            missingId = 2131362369;
            ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131362369);
            if (iconImage != null) {
                // The root cast sits between lookups. A root that is not a ConstraintLayout
                // therefore throws ClassCastException before the radio button is checked, not a
                // missing-view error.
                ConstraintLayout itemLayout = (ConstraintLayout) rootView;

                missingId = 2131362794;
                RadioButton selectRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131362794);
                if (selectRadio != null) {
                    missingId = 2131362909;
                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131362909);
                    if (labelText != null) {
                        missingId = 2131363114;
                        // Looked up as a plain View, so any view type with this id passes the
                        // check.
                        View dividerView = ViewBindings.findChildViewById(rootView, 2131363114);
                        if (dividerView != null) {
                            // rootView is cast a second time for rootLayout, so rootLayout and
                            // itemLayout hold the same object.
                            return new SelectableItemBinding((ConstraintLayout) rootView, titleText, iconImage, itemLayout, selectRadio, labelText, dividerView);
                        }
                    }
                }
            }
        }
        // Example: the title and icon are found but the radio button is not. missingId still holds
        // the radio button's id, the label and divider are never looked up, and the message names
        // the radio button's resource.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
