/*
 * Holds the eight views of a loading-screen layout, including an included OverlayBinding and a
 * ShimmerFrameLayout. All of them are assigned once from constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBindingBase extends ViewDataBinding{

  @NonNull
  public final View placeHolderIv;

  /**
   * overlay is the included selection bar; fragment_vault_image_screen always includes it.
   */
  @NonNull
  public final OverlayBinding selectionBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView placeHolderText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Several parameters land in fields with other names: icon becomes addBtn, avatar becomes
   * backBtn, overlay becomes selectionBar, divider becomes placeHolderIv, detailText becomes
   * placeHolderText and shimmerLayout becomes shimmer.
   */
  public LoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView avatar, OverlayBinding overlay, TextView titleText, View divider,
      TextView detailText, RecyclerView list, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = icon;
    this.backBtn = avatar;
    this.selectionBar = overlay;
    this.titleText = titleText;
    this.placeHolderIv = divider;
    this.placeHolderText = detailText;
    this.list = list;
    this.shimmer = shimmerLayout;
  }
}
