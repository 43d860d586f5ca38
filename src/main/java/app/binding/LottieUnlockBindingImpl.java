/*
 * Turns an inflated view tree into a LottieUnlockBinding and tracks whether a rebind is pending.
 * mapBindings fills a 19-slot array from the root, using the static id map for slots 1 to 18, and
 * the three-argument constructor casts each slot to the type its base class expects. Pending state
 * lives in mDirtyFlags: executeBindings() clears it, hasPendingBindings() reads it and
 * invalidateAll() sets it, all under a lock on this. No variables or observable fields are bound,
 * so clearing the flags is all a bind pass does.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public class LottieUnlockBindingImpl extends LottieUnlockBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Every slot from 1 to 18 appears exactly once. Slot 0 has no id entry, and the
        // constructor reads it as the ConstraintLayout passed as contentLayout. Looking up another
        // view by id would need a new slot here, a larger size in mapBindings and a matching cast
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362439, 1);
        sViewsWithIds.put(2131362327, 2);
        sViewsWithIds.put(2131362328, 3);
        sViewsWithIds.put(2131362026, 4);
        sViewsWithIds.put(2131363002, 5);
        sViewsWithIds.put(2131362431, 6);
        sViewsWithIds.put(2131361986, 7);
        sViewsWithIds.put(2131363057, 8);
        sViewsWithIds.put(2131363056, 9);
        sViewsWithIds.put(2131362762, 10);
        sViewsWithIds.put(2131362306, 11);
        sViewsWithIds.put(2131362814, 12);
        sViewsWithIds.put(2131363069, 13);
        sViewsWithIds.put(2131362284, 14);
        sViewsWithIds.put(2131362039, 15);
        sViewsWithIds.put(2131363001, 16);
        sViewsWithIds.put(2131363022, 17);
        sViewsWithIds.put(2131362983, 18);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public LottieUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the array length, one more than the highest slot in the map; null means
        // mapBindings is given no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    public LottieUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which fits onFieldChange() handling no fields. Each cast
        // reads one slot, and all 19 slots are used once. For example, key 2131361986 maps to slot
        // 7, and bindings[7] is the first view argument, so it becomes titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.andrognito.patternlockview.PatternLockView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the view tag on the slot-0 layout, the one stored as contentLayout.
        this.contentLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1 by this point. This call turns
        // it into 1 and requests a rebind, and executeBindings() later brings it to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The reset is the whole bind pass, since nothing is bound. It uses the same lock as
        // hasPendingBindings() and invalidateAll(), so it cannot interleave with them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending: -1 before the first pass and 1 after
            // invalidateAll() both report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags are 0, that is, after executeBindings() and before any later
        // invalidateAll().
        return false;
    }

    /**
     * Sets exactly bit 0, discarding other bits, then calls requestRebind() outside the lock.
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
