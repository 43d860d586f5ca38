/*
 * Fills ListItemBindingBase from a six-slot bindings array in which slot 0 is the ConstraintLayout
 * container itself. There are no variables or observable fields, so a rebind cycle only sets the
 * dirty flag in invalidateAll and clears it in executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class ListItemBinding2 extends ListItemBindingBase {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only slots 1 to 5 have ID entries; slot 0 is the root container.
    sViewsWithIds.put(2131362027, 1);
    sViewsWithIds.put(2131362984, 2);
    sViewsWithIds.put(2131362985, 3);
    sViewsWithIds.put(2131362810, 4);
    sViewsWithIds.put(2131362811, 5);
  }

  public ListItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));  }
  public ListItemBinding2(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
    // Slot 0 is passed as container and slots 4 and 5 as the two RecyclerViews, matching the base
    // parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the plain tag on the container; setRootTag then attaches this binding to the root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Returns false for every variable ID, telling the caller the variable was not taken.
   */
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
