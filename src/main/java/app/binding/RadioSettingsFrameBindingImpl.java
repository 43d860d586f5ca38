/*
 * Maps ten slots of a FrameLayout-rooted layout through sViewsWithIds, casts slots 1 to 9 to the
 * image, radio-group, radio-button and text types RadioSettingsBinding expects and passes them in
 * its parameter order. No variable or observable field is bound, so mDirtyFlags is the sole state,
 * raised by invalidateAll, cleared by executeBindings and read by hasPendingBindings under the
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RadioSettingsFrameBindingImpl extends RadioSettingsBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363026, 1);
        sViewsWithIds.put(2131362130, 2);
        sViewsWithIds.put(2131362801, 3);
        sViewsWithIds.put(2131362795, 4);
        sViewsWithIds.put(2131362796, 5);
        sViewsWithIds.put(2131362797, 6);
        sViewsWithIds.put(2131362798, 7);
        sViewsWithIds.put(2131362799, 8);
        sViewsWithIds.put(2131362800, 9);
    }
    /**
     * The -1 initializer is overwritten with 1 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public RadioSettingsFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public RadioSettingsFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes crossBtn, slot 3 radiovar, slot 1 titleText, and slots 4 to 9 become
        // radio1, radio1000, radio2, radio3, radio4 and radio5 in that order; a non-RadioButton at
        // any of those slots throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block.
        requestRebind();
    }

    // Clears the dirty flags
    @Override
    public void executeBindings() {
        // Nothing is written to any view here because no expression is bound, so a rebind only
        // marks the binding clean.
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
