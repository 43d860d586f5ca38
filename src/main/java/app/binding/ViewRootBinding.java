/*
 * Wraps an existing view as a binding that holds only its root; bind rejects null with a
 * NullPointerException whose message is rootView, while the constructor accepts any value.
 */
package app.binding;

import android.view.View;

public final class ViewRootBinding {
  public final View rootView;

  public ViewRootBinding(View rootView) {
    this.rootView = rootView;
  }

  public static ViewRootBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewRootBinding(rootView);
  }
}
