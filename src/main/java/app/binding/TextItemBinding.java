/*
 * Inflates or wraps the chip layout and looks up its single TextView. inflate always ends in bind,
 * so both paths share the same check that the view exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.base.architecture.io.R;

/**
 * View binding of a category chip (layout text_item).
 */
public final class TextItemBinding {
  public final FrameLayout rootView;
  public final TextView textView;

  public TextItemBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater still takes layout params from a non-null parent,
    // and the add is done by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first absent id is named in the exception.
   */
  public static TextItemBinding bind(View rootView) {
    int id;
    id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw missing(rootView, id);
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new TextItemBinding((FrameLayout) rootView, textView);
  }

  private static NullPointerException missing(View rootView, int id) {
    // getResourceName turns the int id into its full resource name for the message.
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
