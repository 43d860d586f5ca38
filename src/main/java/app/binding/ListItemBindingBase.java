/*
 * Stores six view references for a list-item layout, including two RecyclerViews and the
 * ConstraintLayout container, all set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBindingBase extends ViewDataBinding{

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  /**
   * Each argument goes to the field of the same name. Subclasses must follow the parameter order:
   * image, container, list, secondaryList, title, subtitle.
   */
  public ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container, RecyclerView list, RecyclerView secondaryList,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.list = list;
    this.secondaryList = secondaryList;
    this.title = title;
    this.subtitle = subtitle;
  }
}
