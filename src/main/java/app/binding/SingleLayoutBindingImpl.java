package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SingleLayoutBindingImpl extends SimpleBaseBinding {

  /**
   * No child ids are registered, and the array size is 1, so bindings[0], the root, is the only
   * slot.
   */
  public static final SparseIntArray sViewsWithIds = null;
  // views
  public final ConstraintLayout rootLayout;

  public SingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, u1.i_2.E(bindingComponent, root, 1, null, sViewsWithIds));
  }
  public SingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    J(root);
    // The -1 field initializer runs when super() returns, so this overwrites it with 1 before
    // construction ends.
    markDirty();
  }

  @Override
  public boolean B() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void markDirty() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    H();
  }


  @Override
  public void o() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }
  // dirty flag
  public long dirtyFlags = -1L;
}
