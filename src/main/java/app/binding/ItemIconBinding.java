/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one required ImageView.
 * inflate builds the layout unattached, adds it to parent only on request, and passes the root to
 * bind, which finds the image or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemIconBinding {
  public final ImageView iconView;
  public final ConstraintLayout rootView;

  public ItemIconBinding(ConstraintLayout rootView, ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(2131558691, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIconBinding bind(View rootView) {
    int id;
    id = 2131362356;
    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconView != null) {
      final ConstraintLayout root = (ConstraintLayout) rootView;
      return new ItemIconBinding(root, iconView);
    }
    // Reached only when the image lookup returned null. The id becomes a resource name in the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
