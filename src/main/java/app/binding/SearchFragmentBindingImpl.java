/*
 * A concrete data-binding class for SearchFragmentBinding. The two-argument constructor has
 * mapBindings fill a seventeen-slot array, with the root in slot 0 and the sixteen views listed in
 * sViewsWithIds in slots 1 to 16. The three-argument constructor casts the slots into the
 * superclass parameters. No variables or observable fields are bound, so the only state is
 * dirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {

  /**
   * Maps each view id to a slot in the bindings array. For example, id 2131361964 is placed in
   * slot 11, which the constructor passes first and so becomes resultsList.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362026, 1);
      sViewsWithIds.put(2131361965, 2);
      sViewsWithIds.put(2131361967, 3);
      sViewsWithIds.put(2131362848, 4);
      sViewsWithIds.put(2131362849, 5);
      sViewsWithIds.put(2131362103, 6);
      sViewsWithIds.put(2131362289, 7);
      sViewsWithIds.put(2131362444, 8);
      sViewsWithIds.put(2131363017, 9);
      sViewsWithIds.put(2131361983, 10);
      sViewsWithIds.put(2131361964, 11);
      sViewsWithIds.put(2131362784, 12);
      sViewsWithIds.put(2131362722, 13);
      sViewsWithIds.put(2131362435, 14);
      sViewsWithIds.put(2131363079, 15);
      sViewsWithIds.put(2131362426, 16);
}

  public SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 17 is the root plus the sixteen mapped ids, and null means no included layouts are
    // expected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  public SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in superclass parameter order. Slot 0, the root, goes in as toolbarLayout,
    // so the root must be a ConstraintLayout, or the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[11]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (AppCompatImageView) bindings[10]
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[16]
        , (ConstraintLayout) bindings[14]
        , (TextView) bindings[8]
        , (TextView) bindings[13]
        , (ProgressBar) bindings[12]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (EditText) bindings[5]
        , (MaterialButton) bindings[9]
        , (TextView) bindings[15]
        );
    // toolbarLayout holds the root view from slot 0, so this clears the root's tag before
    // setRootTag stores this binding on it.
    this.toolbarLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already set dirtyFlags to -1. This call sets it to 1 and schedules
    // executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value is pending, including the initial -1.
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
      // Only the flags are cleared and no view is touched, so hasPendingBindings reports false
      // until the next invalidateAll.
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
