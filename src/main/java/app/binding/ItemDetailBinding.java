/*
 * Gives typed access to the children of a detail row: an icon, a subtitle, a title, a value text
 * and a divider. inflate builds the layout from its resource and passes the root to bind. bind
 * looks up each child by id in a fixed order and wraps all five, with the root, in one holder
 * whose fields never change. A layout that lacks any of them fails inside bind, not later when the
 * field is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding {
  public final ImageView iconView;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView valueText;
  public final View divider;
  public final ConstraintLayout rootView;

  public ItemDetailBinding(ConstraintLayout rootView, ImageView iconView, TextView subtitle, TextView title, TextView value, View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subtitleText = subtitle;
    this.titleText = title;
    this.valueText = value;
    this.divider = divider;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root rather than the
    // parent, which is the view bind needs. Attaching is done by hand just after.
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null it still holds the id
    // that was missing. The nested checks stop at the first missing view.
    id = 2131362026;
    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconView != null) {
      id = 2131362095;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle != null) {
        id = 2131362096;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          id = 2131362981;
          TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (value != null) {
            id = 2131363102;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
              // Throws ClassCastException if the layout root is not a ConstraintLayout.
              final ConstraintLayout root = (ConstraintLayout) rootView;
              return new ItemDetailBinding(root, iconView, subtitle, title, value, divider);
            }
          }
        }
      }
    }
    // The failing id is turned into its resource name so the exception message names the missing
    // view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
