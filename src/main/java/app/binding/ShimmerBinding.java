/*
 * Binds a sixteen-slot array from mapBindings onto LoadingBindingBase. Slots 8 to 15 come from the
 * ID table and go to the base, while slots 0 to 7 are kept here as the root ConstraintLayout, a
 * LinearLayout and six ActionButtonBinding wrappers. Included layouts are wrapped only when their
 * slot is non-null. With no variables bound, the dirty flag is the only state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ShimmerBinding extends LoadingBindingBase {

  /**
   * Only slots 8 to 15 have view IDs; slots 0 to 7 are absent from this table.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362042, 8);
    sViewsWithIds.put(2131362806, 9);
    sViewsWithIds.put(2131362899, 10);
    sViewsWithIds.put(2131362028, 11);
    sViewsWithIds.put(2131362368, 12);
    sViewsWithIds.put(2131361913, 13);
    sViewsWithIds.put(2131362776, 14);
    sViewsWithIds.put(2131362777, 15);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.LinearLayout mboundView1;
  @Nullable
  public final ActionButtonBinding mboundView2;
  @Nullable
  public final ActionButtonBinding mboundView3;
  @Nullable
  public final ActionButtonBinding mboundView4;
  @Nullable
  public final ActionButtonBinding mboundView5;
  @Nullable
  public final ActionButtonBinding mboundView6;
  @Nullable
  public final ActionButtonBinding mboundView7;

  public ShimmerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 16 gives slots 0 to 15, matching the highest index 15 in the ID table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));  }
  public ShimmerBinding(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
    // The base receives addBtn from slot 13, backBtn from 11, titleText from 12, placeHolderIv
    // from 14, placeHolderText from 15, list from 9 and shimmer from 10. Slot 8 is wrapped by
    // OverlayBinding.bind when present; otherwise null is passed for selectionBar.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , bindings[8] != null ? OverlayBinding.bind((View) bindings[8]) : null
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Each of slots 2 to 7 is wrapped with ActionButtonBinding.bind when a view was found there
    // and left null otherwise, which is why these fields are nullable.
    this.mboundView2 = bindings[2] != null ? ActionButtonBinding.bind((View) bindings[2]) : null;
    this.mboundView3 = bindings[3] != null ? ActionButtonBinding.bind((View) bindings[3]) : null;
    this.mboundView4 = bindings[4] != null ? ActionButtonBinding.bind((View) bindings[4]) : null;
    this.mboundView5 = bindings[5] != null ? ActionButtonBinding.bind((View) bindings[5]) : null;
    this.mboundView6 = bindings[6] != null ? ActionButtonBinding.bind((View) bindings[6]) : null;
    this.mboundView7 = bindings[7] != null ? ActionButtonBinding.bind((View) bindings[7]) : null;
    setRootTag(root);
    // Sets the flag to 1 after the all-ones initializer has run, and asks for a rebind.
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

  /**
   * Only clears the flag; no view, included binding or overlay is written.
   */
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
