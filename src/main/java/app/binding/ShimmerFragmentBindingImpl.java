/*
 * A concrete data-binding class for ShimmerFragmentBinding. mapBindings fills an eight-slot array.
 * sViewsWithIds places five views by id in slots 3 to 7, and slots 0 to 2 are used for the root,
 * the shimmer layout and a nested item. The second constructor casts the slots into the superclass
 * and binds slot 2 as a ShimmerItemBinding when it is present. No variables are bound, so
 * dirtyFlags alone tracks pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerFragmentBindingImpl extends ShimmerFragmentBinding {

  /**
   * Only slots 3 to 7 have id entries. For example, id 2131361911 is placed in slot 6, which
   * reaches the superclass as loadingContainer and is stored as adViewContainer.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362704, 3);
      sViewsWithIds.put(2131362407, 4);
      sViewsWithIds.put(2131362343, 5);
      sViewsWithIds.put(2131361911, 6);
      sViewsWithIds.put(2131362201, 7);
}
  // views
  public final ShimmerItemBinding shimmerItemBinding;

  public ShimmerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  public ShimmerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 has no id entry in the map, yet it is cast to ShimmerFrameLayout and later has its
    // tag cleared, so it must be filled for the constructor to finish.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[7]
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[4]
        , (FragmentContainerView) bindings[3]
        , (ShimmerFrameLayout) bindings[1]
        );
    this.rootLayout.setTag(null);
    // Slot 2 is checked for null before binding, so shimmerItemBinding is null when that view is
    // absent.
    this.shimmerItemBinding = bindings[2] != null ? ShimmerItemBinding.bind((View) bindings[2]) : null;
    this.shimmerViewContainer.setTag(null);
    setRootTag(root);
    // dirtyFlags is -1 from its initializer. This call sets it to 2 and requests a rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This class marks itself dirty with 0x2, not 0x1. hasPendingBindings only tests for nonzero, so either value
      // reads as pending.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears every bit, whichever value invalidateAll set, so no rebind stays pending.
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
