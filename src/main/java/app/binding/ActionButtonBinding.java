package app.binding;

import android.view.View;

/**
 * View binding of an included action-button layout; no caller reads its views.
 */
public final class ActionButtonBinding {
  public final View rootView;

  public ActionButtonBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ActionButtonBinding bind(View rootView) {
    return new ActionButtonBinding(rootView);
  }
}
