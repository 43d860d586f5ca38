/*
 * A concrete data-binding class for SimpleBaseBinding whose layout exposes only its root.
 * sViewsWithIds is null, so mapBindings has no ids to place and the one-slot array holds just the
 * root, a ConstraintLayout. No variables are bound, so dirtyFlags is the only state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SingleLayoutBindingImpl extends SimpleBaseBinding {

  public static final SparseIntArray sViewsWithIds = null;
  // views
  public final ConstraintLayout rootLayout;

  public SingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // A one-slot array is enough because nothing but the root is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }
  public SingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // dirtyFlags is already -1 from its initializer. This sets it to 1 and schedules
    // executeBindings, which only clears it.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, counts as pending.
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
