/*
 * Binds a theme thumbnail cell. inflate creates the drawable_item layout, and bind finds the image
 * and the select border under its root, failing at the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.base.architecture.io.R;

/**
 * View binding of a theme thumbnail (layout drawable_item).
 */
public final class DrawableItemBinding {
  public final FrameLayout rootView;
  public final ImageView drawableImage;
  /**
   * Typed as plain View, so only View members are reachable on it without a cast.
   */
  public final View selectBorder;

  public DrawableItemBinding(FrameLayout rootView, ImageView drawableImage, View selectBorder) {
    this.rootView = rootView;
    this.drawableImage = drawableImage;
    this.selectBorder = selectBorder;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DrawableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params from the parent. The root
    // is added afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.drawable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first absent id is named in the exception.
   */
  public static DrawableItemBinding bind(View rootView) {
    int id;
    id = R.id.drawableImage;
    ImageView drawableImage = ViewBindings.findChildViewById(rootView, id);
    if (drawableImage == null) {
      throw missing(rootView, id);
    }
    id = R.id.selectBorder;
    View selectBorder = ViewBindings.findChildViewById(rootView, id);
    if (selectBorder == null) {
      throw missing(rootView, id);
    }
    // A root that is not a FrameLayout fails here with ClassCastException, after both lookups have
    // succeeded.
    return new DrawableItemBinding((FrameLayout) rootView, drawableImage, selectBorder);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
