/*
 * Turns an inflated view tree into a PatternUnlockBinding and tracks whether a rebind is pending.
 * mapBindings fills a 39-slot array using the static id map for slots 1 to 38, and the
 * three-argument constructor casts each slot to the type its base class expects. mDirtyFlags holds
 * the pending state; executeBindings() clears it, hasPendingBindings() reads it and
 * invalidateAll() sets it, always under a lock on this. No variables or observable fields are
 * bound, so a bind pass only resets the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public class PatternUnlockBindingImpl extends PatternUnlockBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 38 each appear once. Slot 0 has no id entry, and the constructor uses it as
        // mainLayout. Any added view needs a new slot here, a larger size in mapBindings and a
        // cast in the matching argument position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362436, 1);
        sViewsWithIds.put(2131362439, 2);
        sViewsWithIds.put(2131362327, 3);
        sViewsWithIds.put(2131362328, 4);
        sViewsWithIds.put(2131361985, 5);
        sViewsWithIds.put(2131363107, 6);
        sViewsWithIds.put(2131361986, 7);
        sViewsWithIds.put(2131363057, 8);
        sViewsWithIds.put(2131362774, 9);
        sViewsWithIds.put(2131362189, 10);
        sViewsWithIds.put(2131362183, 11);
        sViewsWithIds.put(2131362184, 12);
        sViewsWithIds.put(2131362185, 13);
        sViewsWithIds.put(2131362186, 14);
        sViewsWithIds.put(2131363071, 15);
        sViewsWithIds.put(2131362775, 16);
        sViewsWithIds.put(2131362162, 17);
        sViewsWithIds.put(2131362164, 18);
        sViewsWithIds.put(2131362165, 19);
        sViewsWithIds.put(2131362166, 20);
        sViewsWithIds.put(2131362167, 21);
        sViewsWithIds.put(2131362168, 22);
        sViewsWithIds.put(2131362169, 23);
        sViewsWithIds.put(2131362170, 24);
        sViewsWithIds.put(2131362171, 25);
        sViewsWithIds.put(2131362163, 26);
        sViewsWithIds.put(2131362161, 27);
        sViewsWithIds.put(2131362172, 28);
        sViewsWithIds.put(2131362762, 29);
        sViewsWithIds.put(2131362284, 30);
        sViewsWithIds.put(2131362306, 31);
        sViewsWithIds.put(2131363130, 32);
        sViewsWithIds.put(2131362697, 33);
        sViewsWithIds.put(2131362075, 34);
        sViewsWithIds.put(2131362039, 35);
        sViewsWithIds.put(2131363001, 36);
        sViewsWithIds.put(2131363022, 37);
        sViewsWithIds.put(2131362983, 38);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports true from construction until executeBindings() resets the value to 0.
     */
    public long mDirtyFlags = -1L;

    public PatternUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 39 slots cover indexes 0 to 38; null gives mapBindings no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    public PatternUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, and all 39 slots are read once. For example, digit5 is
        // the eleventh view argument, counterText in the base constructor; it reads slot 21, which
        // is filled by the view whose id key 2131362167 maps there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[33]
            , (com.andrognito.patternlockview.PatternLockView) bindings[29]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the tag on the slot-0 layout, the one stored as mainLayout.
        this.mainLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1; this call makes it 1 and
        // requests a rebind, and executeBindings() later brings it to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Locks on this, like hasPendingBindings() and invalidateAll(), so the reset never interleaves with them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as executeBindings() and invalidateAll(). Any non-zero bit counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags are 0, after executeBindings() and before any later
        // invalidateAll().
        return false;
    }

    /**
     * Replaces the flags with exactly bit 0 rather than OR-ing it in, then calls requestRebind() after leaving
     * the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
