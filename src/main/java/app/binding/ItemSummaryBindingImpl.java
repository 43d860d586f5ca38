/*
 * A concrete data-binding class that fills the view fields of RecyclerFragmentBinding. The
 * two-argument constructor has mapBindings collect a six-slot array from the view tree, using
 * sViewsWithIds to place views by id. The three-argument constructor casts each slot into the
 * superclass fields. No variables or expressions are bound, so dirtyFlags is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSummaryBindingImpl extends RecyclerFragmentBinding {

  /**
   * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids fill
   * slots 1 to 5. For example, id 2131362012 goes to slot 5, which the constructor passes on as
   * emptyView.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362027, 1);
      sViewsWithIds.put(2131362984, 2);
      sViewsWithIds.put(2131362117, 3);
      sViewsWithIds.put(2131362808, 4);
      sViewsWithIds.put(2131362012, 5);
}
  // views
  public final ConstraintLayout rootLayout2;

  public ItemSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five mapped ids. The null argument means no included layouts
    // are expected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  public ItemSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, not slot order. A view whose type does
    // not match its cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        );
    // Slot 0 is the root view. It is kept apart from the superclass field rootLayout, which gets
    // slot 3.
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    // By this point the field initializer has set dirtyFlags to -1. This call sets it to 1 and
    // schedules executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the -1 that the initializer sets.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }


  @Override
  public void executeBindings() {
    // Clears every flag bit under the lock, so hasPendingBindings reports false until invalidateAll runs again.
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }
  // dirty flag
  public long dirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is bound here, so none is taken.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is bound here, so no change needs a rebind.
    return false;
  }
}
