/*
 * Finds four image views under a ConstraintLayout root and keeps them in final fields, throwing
 * when one is absent. inflate creates the layout, attaches it to the parent only on request, and
 * then passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImagePanelBinding {
    public final ConstraintLayout root;

    public final ImageView selectedIv;

    public final ImageView secondImage;

    public final ShapeableImageView avatarImage;

    public final ImageView badgeImage;

    public ImagePanelBinding(
            ConstraintLayout root,
            ImageView firstImage,
            ImageView secondImage,
            ShapeableImageView avatarImage,
            ImageView badgeImage
    ) {
        this.root = root;
        this.selectedIv = firstImage;
        this.secondImage = secondImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
    }

    /**
     * Tries each id in turn and moves to the next only when the previous view was found. id is
     * kept current so that the exception names the first view that could not be found.
     */
    public static ImagePanelBinding bind(View rootView) {
        int id;
        id = 2131362882;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = 2131362884;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = 2131363088;
                // This lookup needs a ShapeableImageView specifically; a plain ImageView with this
                // id would fail the cast.
                ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = 2131363098;
                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeImage != null) {
                        // The root is cast to ConstraintLayout, so bind only works on a view of
                        // that type.
                        return new ImagePanelBinding((ConstraintLayout) rootView, firstImage, secondImage, avatarImage, badgeImage);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImagePanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind sees the layout's root; attaching happens afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(2131558710, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
