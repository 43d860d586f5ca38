/*
 * Binds a layout whose views mapBindings places in a seven-slot array, handing slots 1 to 6 to
 * CardBindingBase and keeping slot 0 as the outer FrameLayout. No variables or observable fields
 * are bound, so a rebind cycle only sets the dirty flag in invalidateAll and clears it in
 * executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class DetailFrameBinding extends CardBindingBase {

  /**
   * Maps each view ID to its slot in the bindings array; slot 0 has no entry and is read as the
   * outer frame.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131363106, 1);
    sViewsWithIds.put(2131362359, 2);
    sViewsWithIds.put(2131362991, 3);
    sViewsWithIds.put(2131362993, 4);
    sViewsWithIds.put(2131362088, 5);
    sViewsWithIds.put(2131362130, 6);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public DetailFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));  }
  public DetailFrameBinding(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
    // Slot order differs from the base parameter order; for example, slot 5 becomes titleText and
    // slot 1 the separator View.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have already run by this point, so the all-ones start value is replaced
    // with 1 and a rebind is requested.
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
