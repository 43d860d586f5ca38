/*
 * Gives typed access to a layout holding one ShapeableImageView and two further views. inflate
 * builds the layout unattached, optionally adds it to parent, and hands the root to bind. bind
 * looks up the three children in order and throws NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemImageBinding {
  public final ShapeableImageView imageView;
  public final View tick;
  public final View selectionIv;
  public final ConstraintLayout rootView;

  /**
   * bind passes the second view it finds as top and the third as bottom. top ends up in
   * selectionIv and bottom in tick, so a caller must keep this argument order.
   */
  public ItemImageBinding(ConstraintLayout rootView, ShapeableImageView imageView, View top, View bottom) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectionIv = top;
    this.tick = bottom;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558689, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so on failure it names the view that was missing.
    id = 2131362356;
    ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      id = 2131362884;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top != null) {
        id = 2131363018;
        View bottom = ViewBindings.findChildViewById(rootView, id);
        if (bottom != null) {
          // Throws ClassCastException if the root is not a ConstraintLayout.
          final ConstraintLayout root = (ConstraintLayout) rootView;
          return new ItemImageBinding(root, imageView, top, bottom);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
