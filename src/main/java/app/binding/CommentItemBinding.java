/*
 * Inflates or wraps one layout whose root is a FrameLayout and pulls out eight child views by id,
 * failing fast if any is absent. inflate always inflates without attaching, then adds the root to
 * the parent itself when asked, and both paths end in bind. bind looks the ids up in a fixed order
 * and builds the holder only when all eight are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class CommentItemBinding {
  public final FrameLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView footerText;

  public final ImageView badgeImage;

  public final ImageView avatarImage;

  public final TextView statusText;

  public final View itemDivider;

  /**
   * Parameter names differ from field names: actionText is stored as titleText, countText as
   * subtitleText, labelText as detailText, metaText as footerText, headerImage as avatarImage and
   * buttonText as statusText.
   */
  public CommentItemBinding(FrameLayout rootView, TextView actionText, TextView countText,
      TextView labelText, TextView metaText, ImageView badgeImage, ImageView headerImage,
      TextView buttonText, View itemDivider) {
    this.rootView = rootView;
    this.titleText = actionText;
    this.subtitleText = countText;
    this.detailText = labelText;
    this.footerText = metaText;
    this.badgeImage = badgeImage;
    this.avatarImage = headerImage;
    this.statusText = buttonText;
    this.itemDivider = itemDivider;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommentItemBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, addView is never reached.
    return inflate(inflater, null, false);
  }

  public static CommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558484, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommentItemBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still holding the id just searched, so the
    // message below names the first missing view; for example, if the first four are found but the
    // fifth is not, id is 2131362102.
    missingId: {
      id = 2131361970;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131361971;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131361972;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131361973;
      TextView metaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metaText == null) {
        break missingId;
      }

      id = 2131362102;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362370;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131363045;
      TextView buttonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = 2131363065;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of any other type throws ClassCastException
      // even after all children are found.
      return new CommentItemBinding((FrameLayout) rootView, actionText, countText, labelText,
          metaText, badgeImage, headerImage, buttonText, itemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
