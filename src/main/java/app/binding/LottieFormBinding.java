/*
 * Wires a 37-slot form layout into the typed view fields declared by LottieSetupBinding. The
 * two-argument constructor asks mapBindings to fill the array through sViewsWithIds. The array
 * constructor then hands every slot to the superclass in the order its constructor expects, clears
 * one tag and marks the binding dirty. The dirty flag is the only mutable state: invalidateAll()
 * and executeBindings() write it under this object's lock, and hasPendingBindings() reads it under
 * the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

public class LottieFormBinding extends LottieSetupBinding {
    // Layout view ids mapped to their slot in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * hasPendingBindings() treats any nonzero value as dirty, so the starting -1 counts as dirty; the constructor's
     * invalidateAll() then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 through 36 each appear exactly once in this map, and slot 0 never does. A new
        // view needs both a new slot here and a matching position in the super() call.
        sViewsWithIds.put(2131362439, 1);
        sViewsWithIds.put(2131362327, 2);
        sViewsWithIds.put(2131362328, 3);
        sViewsWithIds.put(2131362026, 4);
        sViewsWithIds.put(2131361986, 5);
        sViewsWithIds.put(2131363002, 6);
        sViewsWithIds.put(2131362431, 7);
        sViewsWithIds.put(2131363058, 8);
        sViewsWithIds.put(2131362187, 9);
        sViewsWithIds.put(2131362183, 10);
        sViewsWithIds.put(2131362184, 11);
        sViewsWithIds.put(2131362185, 12);
        sViewsWithIds.put(2131362186, 13);
        sViewsWithIds.put(2131363071, 14);
        sViewsWithIds.put(2131362774, 15);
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
        sViewsWithIds.put(2131362306, 29);
        sViewsWithIds.put(2131362815, 30);
        sViewsWithIds.put(2131363068, 31);
        sViewsWithIds.put(2131362284, 32);
        sViewsWithIds.put(2131362039, 33);
        sViewsWithIds.put(2131363001, 34);
        sViewsWithIds.put(2131363022, 35);
        sViewsWithIds.put(2131362983, 36);
    }

    /**
     * 37 is the highest mapped slot, 36, plus one for slot 0. Mapping any slot of 37 or more would
     * fall outside the array.
     */
    public LottieFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    /**
     * Any nonzero value counts as pending, including the initial -1 and the 1 set by
     * invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is written under this object's lock, and requestRebind() runs only after that lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flag is all a rebind does. After this,
        // hasPendingBindings() returns false until invalidateAll() runs again.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Each of the 37 slots, 0 through 36, is passed exactly once, in the superclass's parameter
     * order rather than slot order. For example, slot 5 comes first and slot 0 comes twenty-sixth.
     * A cast throws ClassCastException if the layout puts an incompatible view in a slot.
     */
    public LottieFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[4], (ConstraintLayout) bindings[33], (TextView) bindings[27], (TextView) bindings[17], (TextView) bindings[26], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (AppCompatImageView) bindings[28], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13], (LinearLayoutCompat) bindings[9], (AppCompatImageView) bindings[32], (TextView) bindings[29], (Guideline) bindings[2], (Guideline) bindings[3], (LottieAnimationView) bindings[7], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (EditText) bindings[15], (LinearLayoutCompat) bindings[16], (TextView) bindings[30], (TextView) bindings[36], (TextView) bindings[34], (TextView) bindings[6], (TextView) bindings[35], (TextView) bindings[31], (TextView) bindings[8], (TextView) bindings[14]);
        // blockLayout is assigned by the superclass constructor, so its tag can only be cleared
        // after super() has returned.
        this.blockLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes after setRootTag, so the rebind it requests runs on a fully
        // assigned binding.
        invalidateAll();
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
