/*
 * View-binding holder for a FrameLayout-rooted layout. inflate builds the view tree and passes it
 * to bind, which looks up six child views by ID and stores them, with the root, in final fields.
 * The first child not found ends the lookup with an exception naming its ID, so bind never returns
 * a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class DialogInputBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  public DialogInputBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView icon, @NonNull EditText inputField, @NonNull FrameLayout contentFrame,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
    this.inputField = inputField;
    this.contentFrame = contentFrame;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind works on the layout's own root; a given parent still
    // supplies layout params. With attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(2131558478, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the ID that
    // failed. For example, a null inputField leaves id at 2131362310 for the message below.
    missingId: {
      id = 2131362071;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362102;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362310;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The root itself serves as contentFrame with no lookup; a root that is not a FrameLayout
      // fails here with ClassCastException.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = 2131362773;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362888;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363065;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new DialogInputBinding((FrameLayout) rootView, titleText, icon, inputField,
          contentFrame, labelText, valueText, hintText);
    }
    // Turns the failing ID into its resource name, so the exception text names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
