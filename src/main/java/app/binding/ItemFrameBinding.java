/*
 * Wraps a five-slot bindings array from mapBindings: slot 1 and slots 2 to 4 go to
 * AbstractInfoBinding's constructor, and slot 0 is kept as the outer FrameLayout. Nothing is bound
 * to variables, so the dirty flag is the only state and executeBindings just clears it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class ItemFrameBinding extends AbstractInfoBinding {

  /**
   * Maps each view ID to its bindings slot; slot 0 has no ID entry here.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362072, 1);
    sViewsWithIds.put(2131362999, 2);
    sViewsWithIds.put(2131363000, 3);
    sViewsWithIds.put(2131362146, 4);
  }

  // views
  @NonNull
  public final FrameLayout mboundView0;

  public ItemFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));  }
  public ItemFrameBinding(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
    // The super constructor receives slot 1 as an ImageView, then slots 4, 2 and 3 as TextViews,
    // in that order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have run by now, so this replaces the all-ones value with 1 and requests
    // a rebind.
    invalidateAll();
  }

  /**
   * Reports true whenever the flag is non-zero, which holds from construction until
   * executeBindings runs.
   */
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
