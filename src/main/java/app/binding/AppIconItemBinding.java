/*
 * Binds the app-list row layout to typed fields. bind looks up each child view by id, stops at the
 * first one it cannot find, and only then builds the binding from the views it found. No inflate
 * method is offered, so callers inflate the row themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.base.architecture.io.R;

/**
 * View binding of the app-list row (layout app_icon_item).
 */
public final class AppIconItemBinding {
  public final ConstraintLayout rootView;
  public final ImageView appIconSet;
  public final TextView appName;
  public final TextView appNameDetail;
  public final AppCompatImageView lockUnlockIv;
  public final TextView tv1;
  /**
   * tv2 and view5 are typed as plain View, so only View members are reachable on them without a
   * cast.
   */
  public final View tv2;
  public final View view5;

  public AppIconItemBinding(ConstraintLayout rootView, ImageView appIconSet, TextView appName, TextView appNameDetail, AppCompatImageView lockUnlockIv, TextView tv1, View tv2, View view5) {
    this.rootView = rootView;
    this.appIconSet = appIconSet;
    this.appName = appName;
    this.appNameDetail = appNameDetail;
    this.lockUnlockIv = lockUnlockIv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.view5 = view5;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every view is required; the first absent id is named in the exception.
   */
  public static AppIconItemBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup fails, missing receives exactly the id
    // that was not found.
    id = R.id.appIconSet;
    ImageView appIconSet = ViewBindings.findChildViewById(rootView, id);
    if (appIconSet == null) {
      throw missing(rootView, id);
    }
    id = R.id.appName;
    TextView appName = ViewBindings.findChildViewById(rootView, id);
    if (appName == null) {
      throw missing(rootView, id);
    }
    id = R.id.appNameDetail;
    TextView appNameDetail = ViewBindings.findChildViewById(rootView, id);
    if (appNameDetail == null) {
      throw missing(rootView, id);
    }
    id = R.id.lockUnlockIv;
    AppCompatImageView lockUnlockIv = ViewBindings.findChildViewById(rootView, id);
    if (lockUnlockIv == null) {
      throw missing(rootView, id);
    }
    id = R.id.tv1;
    TextView tv1 = ViewBindings.findChildViewById(rootView, id);
    if (tv1 == null) {
      throw missing(rootView, id);
    }
    id = R.id.tv2;
    View tv2 = ViewBindings.findChildViewById(rootView, id);
    if (tv2 == null) {
      throw missing(rootView, id);
    }
    id = R.id.view5;
    View view5 = ViewBindings.findChildViewById(rootView, id);
    if (view5 == null) {
      throw missing(rootView, id);
    }
    // The cast comes after every lookup, so a missing child is reported before a root of the wrong
    // type can fail with ClassCastException.
    return new AppIconItemBinding((ConstraintLayout) rootView, appIconSet, appName, appNameDetail, lockUnlockIv, tv1, tv2, view5);
  }

  /**
   * Returns the exception instead of throwing it, so each call site can write throw and the
   * compiler sees that branch end. The message carries the id's full resource name in the
   * package:id/name form, for example ending in id/appName.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
