/*
 * Gives typed access to a layout holding a ShapeableImageView and two ImageViews under a
 * ConstraintLayout root. inflate creates the layout without attaching it, adds it to parent only
 * when asked, and calls bind. bind finds the three children one after another and fails fast on
 * the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemImagesBinding {
  public final ShapeableImageView mainImage;
  public final ImageView selectedIv;
  public final ImageView secondThumb;
  public final ConstraintLayout rootView;

  /**
   * The argument named first is stored in selectedIv and second in secondThumb. bind passes them
   * in that order: the view it finds second, then the view it finds third.
   */
  public ItemImagesBinding(ConstraintLayout rootView, ShapeableImageView mainImage, ImageView first, ImageView second) {
    this.rootView = rootView;
    this.mainImage = mainImage;
    this.selectedIv = first;
    this.secondThumb = second;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558690, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImagesBinding bind(View rootView) {
    int id;
    // Each lookup first sets id, so the exception below reports the exact view that was not found.
    id = 2131362356;
    ShapeableImageView mainImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
    if (mainImage != null) {
      id = 2131362882;
      ImageView first = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (first != null) {
        id = 2131362884;
        ImageView second = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (second != null) {
          final ConstraintLayout root = (ConstraintLayout) rootView;
          return new ItemImagesBinding(root, mainImage, first, second);
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName converts the id kept in id into a
    // readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
