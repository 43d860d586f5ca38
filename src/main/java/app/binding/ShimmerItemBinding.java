package app.binding;

import android.view.View;

/**
 * View binding of an included shimmer placeholder layout; no caller reads its views.
 */
public final class ShimmerItemBinding {
  public final View rootView;

  public ShimmerItemBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ShimmerItemBinding bind(View rootView) {
    return new ShimmerItemBinding(rootView);
  }
}
