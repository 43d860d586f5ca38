/*
 * Gives typed access to a layout with two TextViews and an ImageView under a ConstraintLayout
 * root. inflate builds the views without attaching them, adds the root to parent when
 * attachToParent is true, and calls bind. bind checks the children in a fixed order, subtitle,
 * title, then icon, and wraps them only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemTextBinding {
  public final TextView subtitleText;
  public final TextView titleText;
  public final ImageView iconImage;
  public final ConstraintLayout rootView;

  public ItemTextBinding(ConstraintLayout rootView, TextView subtitle, TextView title, ImageView iconImage) {
    this.rootView = rootView;
    this.subtitleText = subtitle;
    this.titleText = title;
    this.iconImage = iconImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(2131558686, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a failure below reports the first child that is
    // missing.
    id = 2131362158;
    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (subtitle != null) {
      id = 2131362333;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = 2131362743;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
          // The root is cast without a check and throws ClassCastException if it is not a
          // ConstraintLayout.
          final ConstraintLayout root = (ConstraintLayout) rootView;
          return new ItemTextBinding(root, subtitle, title, iconImage);
        }
      }
    }
    // The missing id is converted to its resource name for the NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
