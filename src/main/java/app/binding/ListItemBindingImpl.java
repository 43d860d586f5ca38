/*
 * A concrete data-binding class for SettingsItemBinding. mapBindings fills an eleven-slot array
 * from the view tree, with slot 0 as the root and slots 1 to 10 placed by the ids in
 * sViewsWithIds. The second constructor casts those slots into the superclass constructor's
 * parameters. No variables are bound, so the only state is dirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemBindingImpl extends SettingsItemBinding {

  /**
   * Maps each view id to a slot from 1 to 10. For example, id 2131362727 is placed in slot 10,
   * which the constructor casts to TextView and passes as the fourth view argument.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362029, 1);
      sViewsWithIds.put(2131363025, 2);
      sViewsWithIds.put(2131362147, 3);
      sViewsWithIds.put(2131362890, 4);
      sViewsWithIds.put(2131362998, 5);
      sViewsWithIds.put(2131362119, 6);
      sViewsWithIds.put(2131362956, 7);
      sViewsWithIds.put(2131362806, 8);
      sViewsWithIds.put(2131362784, 9);
      sViewsWithIds.put(2131362727, 10);
}
  // views
  public final ConstraintLayout rootLayout;

  public ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Array size 11 is the root plus ten mapped ids. Adding an id to the map requires raising this
    // size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  public ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the parent constructor's order, which is not slot order. A type
    // mismatch in any slot throws ClassCastException at this point.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[6]
        , (ImageView) bindings[3]
        , (TextView) bindings[10]
        , (ProgressBar) bindings[9]
        , (RecyclerView) bindings[8]
        , (ImageView) bindings[4]
        , (SwitchCompat) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    // Slot 0 is the root. It is not among the views passed to the superclass and is kept here as
    // rootLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // dirtyFlags is already -1 from its initializer. This sets it to 1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, whether 1 from invalidateAll or the initial -1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set under the lock so it cannot interleave with the clearing in executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears every flag bit and sets no view, so hasPendingBindings reports false until
      // invalidateAll runs again.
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
