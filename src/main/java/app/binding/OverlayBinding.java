/*
 * Binds a root that already exists, so no inflate method is offered. bind finds four text views by
 * id and fails at the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.base.architecture.io.R;

/**
 * View binding of the vault selection bar included in the image grid (layout overlay).
 */
public final class OverlayBinding {
  public final LinearLayout rootView;
  public final TextView subtitleText;
  public final TextView unhideBtn;
  public final TextView deleteBtn;
  public final TextView shareBtn;

  public OverlayBinding(LinearLayout rootView, TextView subtitleText, TextView unhideBtn, TextView deleteBtn, TextView shareBtn) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.unhideBtn = unhideBtn;
    this.deleteBtn = deleteBtn;
    this.shareBtn = shareBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Every view is required; the first absent id is named in the exception.
   */
  public static OverlayBinding bind(View rootView) {
    int id;
    // The first lookup uses selectAllBtn, and its result is stored in subtitleText. If
    // selectAllBtn is absent, it is the id named in the exception.
    id = R.id.selectAllBtn;
    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      throw missing(rootView, id);
    }
    id = R.id.unhideBtn;
    TextView unhideBtn = ViewBindings.findChildViewById(rootView, id);
    if (unhideBtn == null) {
      throw missing(rootView, id);
    }
    id = R.id.deleteBtn;
    TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
    if (deleteBtn == null) {
      throw missing(rootView, id);
    }
    id = R.id.shareBtn;
    TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
    if (shareBtn == null) {
      throw missing(rootView, id);
    }
    // The root must be a LinearLayout; the cast runs after all four lookups.
    return new OverlayBinding((LinearLayout) rootView, subtitleText, unhideBtn, deleteBtn, shareBtn);
  }

  /**
   * Returning the exception lets each failing branch in bind end with throw. The message carries
   * the id's full resource name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
