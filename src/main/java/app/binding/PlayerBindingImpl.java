/*
 * Maps the views of a player layout through sViewsWithIds, wraps the view in slot 1 as a nested
 * ThreeTextBinding and passes all four to PlayerBinding. With no variables or observable fields
 * bound, mDirtyFlags is the only state, set by invalidateAll and cleared by executeBindings under
 * the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PlayerBindingImpl extends PlayerBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362045, 1);
        sViewsWithIds.put(2131362028, 2);
        sViewsWithIds.put(2131362138, 3);
        sViewsWithIds.put(2131363092, 4);
    }
    public long mDirtyFlags;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes backBtn, slot 3 sizeText and slot 4 videoPlayer; slot 1 is wrapped with
        // ThreeTextBinding.bind only when present, otherwise controls is null and callers must
        // check it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , bindings[1] != null ? app.binding.ThreeTextBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[4]
            );
        // Set to -1 before invalidateAll lowers it to 1; either value counts as pending in
        // hasPendingBindings.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
