/*
 * Holds five final view references for a list layout, on top of ViewDataBinding. A concrete
 * subclass supplies the views, and the constructor copies them after passing namedParams,
 * localRoot and index to the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFragmentBinding extends androidx.databinding.ViewDataBinding {
   public final TextView emptyView;
   public final TextView titleView;
   public final ConstraintLayout rootLayout;
   public final RecyclerView recyclerView;
   public final ImageView iconView;

  /**
   * The parameter named listView is stored in the field recyclerView. The other four keep their
   * names. No argument is checked for null.
   */
  public RecyclerFragmentBinding(Object namedParams, View localRoot, int index, TextView emptyView, ImageView iconView, ConstraintLayout rootLayout, RecyclerView listView, TextView titleView) {
    super(namedParams, localRoot, index 
        );
    this.emptyView = emptyView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.recyclerView = listView;
    this.iconView = iconView;
  }
}
