package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout whose root ConstraintLayout sits in slot 0. The nine ids below fill slots 1
 * to 9.
 */
public class RadioSettingsBindingImpl extends DetailBindingBase  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362028, 1);
        sViewsWithIds.put(2131363099, 2);
        sViewsWithIds.put(2131362988, 3);
        sViewsWithIds.put(2131362358, 4);
        sViewsWithIds.put(2131363089, 5);
        sViewsWithIds.put(2131362771, 6);
        sViewsWithIds.put(2131362770, 7);
        sViewsWithIds.put(2131363095, 8);
        sViewsWithIds.put(2131363094, 9);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 1. A finished
     * instance therefore starts with exactly one flag bit set.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RadioSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 10 covers root slot 0 plus mapped slots 1 to 9. Any mapped index above 9
        // would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public RadioSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by the base constructor's order, not slot order: slot 1 first, slot 4
        // second, slot 7 third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so the monitor is not held during the call.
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
            // Returns true from construction until executeBindings() clears the flags, because invalidateAll
            // leaves the value at 1.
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
