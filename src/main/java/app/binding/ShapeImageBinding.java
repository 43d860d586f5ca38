/*
 * Finds the same four ids as ImagePanelBinding under a ConstraintLayout root. The first two are
 * kept as plain Views, so any view type is accepted there, while the third must be a
 * ShapeableImageView and the fourth an ImageView. inflate uses a different layout resource and
 * then delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding {
    public final ConstraintLayout root;

    public final ShapeableImageView avatarImage;

    public final ImageView badgeImage;

    public final View selectionIv;

    public final View selectedIv;

    public ShapeImageBinding(
            ConstraintLayout root,
            View topDivider,
            View bottomDivider,
            ShapeableImageView avatarImage,
            ImageView badgeImage
    ) {
        this.root = root;
        // Fields are filled by argument position: topDivider goes to selectedIv and bottomDivider
        // goes to selectionIv.
        this.selectedIv = topDivider;
        this.selectionIv = bottomDivider;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
    }

    public static ShapeImageBinding bind(View rootView) {
        int id;
        id = 2131362882;
        // There is no cast here, so this lookup fails only when the id is absent, not when the
        // view has another type.
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider != null) {
            id = 2131362884;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider != null) {
                id = 2131363088;
                ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = 2131363098;
                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeImage != null) {
                        return new ShapeImageBinding((ConstraintLayout) rootView, topDivider, bottomDivider, avatarImage, badgeImage);
                    }
                }
            }
        }
        // id holds the first id whose lookup returned null, and its resource name goes into the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ShapeImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root; a true attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(2131558709, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
