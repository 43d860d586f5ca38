/*
 * Inflates or wraps a FrameLayout-rooted row and pulls out five child views by id, failing with a
 * NullPointerException that names the first absent id. Both inflate overloads inflate without
 * attaching, add the root themselves only when asked, and finish in bind, which builds the holder
 * once every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class TitleRowBinding {
  public final FrameLayout rootView;

  public final TextView captionText;

  public final ImageView actionImage;

  public final ImageView iconImage;

  public final TextView counterText;

  public final TextView titleText;

  public TitleRowBinding(FrameLayout rootView, TextView captionText, ImageView actionImage,
      ImageView iconImage, TextView counterText, TextView titleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.actionImage = actionImage;
    this.iconImage = iconImage;
    this.counterText = counterText;
    this.titleText = titleText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TitleRowBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means addView is never reached.
    return inflate(inflater, null, false);
  }

  public static TitleRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558486, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleRowBinding bind(View rootView) {
    int id;
    // A failed lookup leaves id set to the id just searched and jumps past the return; e.g. if
    // captionText and actionImage are found but iconImage is not, the error names 2131362387.
    missingId: {
      id = 2131362056;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362057;
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = 2131362387;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363048;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131363065;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException.
      return new TitleRowBinding((FrameLayout) rootView, captionText, actionImage, iconImage,
          counterText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
