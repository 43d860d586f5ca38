/*
 * Turns an inflated view tree into a PatternSetupBinding and tracks whether a rebind is pending.
 * mapBindings fills a 41-slot array using the static id map for slots 1 to 40. The three-argument
 * constructor casts each slot to its parameter type and wraps slot 1 with
 * DialogInputBinding.bind(). mDirtyFlags records pending work and is read and written only under a
 * lock on this, by hasPendingBindings(), executeBindings() and invalidateAll(). With no variables
 * or observable fields, a bind pass just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public class PatternSetupBindingImpl extends PatternSetupBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot from 1 to 40 appears once, and slot 0 has no id entry; the constructor uses
        // slot 0 as mainLayout. Slot 1 is the only slot not cast to a view type, because its view
        // is passed to DialogInputBinding.bind().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362305, 1);
        sViewsWithIds.put(2131362436, 2);
        sViewsWithIds.put(2131362439, 3);
        sViewsWithIds.put(2131362327, 4);
        sViewsWithIds.put(2131362328, 5);
        sViewsWithIds.put(2131361985, 6);
        sViewsWithIds.put(2131363107, 7);
        sViewsWithIds.put(2131361986, 8);
        sViewsWithIds.put(2131363057, 9);
        sViewsWithIds.put(2131362774, 10);
        sViewsWithIds.put(2131362189, 11);
        sViewsWithIds.put(2131362183, 12);
        sViewsWithIds.put(2131362184, 13);
        sViewsWithIds.put(2131362185, 14);
        sViewsWithIds.put(2131362186, 15);
        sViewsWithIds.put(2131363071, 16);
        sViewsWithIds.put(2131362775, 17);
        sViewsWithIds.put(2131362162, 18);
        sViewsWithIds.put(2131362164, 19);
        sViewsWithIds.put(2131362165, 20);
        sViewsWithIds.put(2131362166, 21);
        sViewsWithIds.put(2131362167, 22);
        sViewsWithIds.put(2131362168, 23);
        sViewsWithIds.put(2131362169, 24);
        sViewsWithIds.put(2131362170, 25);
        sViewsWithIds.put(2131362171, 26);
        sViewsWithIds.put(2131362163, 27);
        sViewsWithIds.put(2131362161, 28);
        sViewsWithIds.put(2131362172, 29);
        sViewsWithIds.put(2131362762, 30);
        sViewsWithIds.put(2131362179, 31);
        sViewsWithIds.put(2131362284, 32);
        sViewsWithIds.put(2131362306, 33);
        sViewsWithIds.put(2131363130, 34);
        sViewsWithIds.put(2131362697, 35);
        sViewsWithIds.put(2131362075, 36);
        sViewsWithIds.put(2131362039, 37);
        sViewsWithIds.put(2131363001, 38);
        sViewsWithIds.put(2131363022, 39);
        sViewsWithIds.put(2131362983, 40);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public PatternSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 41 slots cover indexes 0 to 40. The null gives mapBindings no included layouts, and slot
        // 1 is then wrapped by hand in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }
    public PatternSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. Key 2131362305 maps to slot 1, the 24th argument, so
        // that view becomes header after DialogInputBinding.bind(); if slot 1 is null, header is
        // null rather than an exception being thrown. dotView1 reads slot 31, while dotView2 to
        // dotView5 read slots 12 to 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.Button) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (bindings[1] != null) ? DialogInputBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[35]
            , (com.andrognito.patternlockview.PatternLockView) bindings[30]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tag on the slot-0 layout, the one stored as mainLayout.
        this.mainLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1; this call turns it into 1 and
        // requests a rebind.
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
        // Any non-zero value means pending: -1 before the first pass and 1 after invalidateAll()
        // both report true.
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
     * Sets exactly bit 0, discarding other bits, then calls requestRebind() after the lock is released.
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
