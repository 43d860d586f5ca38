/*
 * Binds the language row layout, either by inflating it through inflate or from a root that is
 * already inflated. In both paths bind finds the icon, title and select icon by id and fails at
 * the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.base.architecture.io.R;

/**
 * View binding of the language row (layout app_item).
 */
public final class AppItemBinding {
  public final ConstraintLayout rootView;
  public final ImageView iconImage;
  public final TextView titleText;
  public final ImageView selectIcon;

  public AppItemBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText, ImageView selectIcon) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.selectIcon = selectIcon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent generate layout params from
    // the root's layout_ attributes. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.app_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first absent id is named in the exception.
   */
  public static AppItemBinding bind(View rootView) {
    int id;
    id = R.id.iconImage;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      throw missing(rootView, id);
    }
    id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw missing(rootView, id);
    }
    id = R.id.selectIcon;
    ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
    if (selectIcon == null) {
      throw missing(rootView, id);
    }
    // The root is cast to ConstraintLayout only after all three lookups succeed.
    return new AppItemBinding((ConstraintLayout) rootView, iconImage, titleText, selectIcon);
  }

  /**
   * Builds the exception without throwing it, so bind can write throw in front of the call. The
   * message ends with the id's full resource name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
