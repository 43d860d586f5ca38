/*
 * Data-binding class for an edit form layout. The two-argument constructor has mapBindings collect
 * the root and eleven identified views into a 12-slot array, using sViewsWithIds. The
 * three-argument constructor passes slots 1 to 11 to AbstractFormBinding in a fixed order, keeps
 * slot 0 as rootLayout and requests a first rebind. dirtyFlags, guarded by synchronized(this),
 * marks whether a rebind is pending; executeBindings only clears it, since no variables or
 * observables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class EditFormBinding extends AbstractFormBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root and is not
     * listed, so eleven entries need 12 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362027, 1);
        sViewsWithIds.put(2131362984, 2);
        sViewsWithIds.put(2131362117, 3);
        sViewsWithIds.put(2131363014, 4);
        sViewsWithIds.put(2131362788, 5);
        sViewsWithIds.put(2131362789, 6);
        sViewsWithIds.put(2131362790, 7);
        sViewsWithIds.put(2131362791, 8);
        sViewsWithIds.put(2131362208, 9);
        sViewsWithIds.put(2131362837, 10);
        sViewsWithIds.put(2131362912, 11);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public EditFormBinding(DataBindingComponent bindingComponent, View view) {
        // 12 is the eleven ids above plus the root slot; adding a view id requires raising this
        // count to match.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    public EditFormBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed out of order: 1 to iconImage, 3 to containerLayout, 9 to inputField, 5
        // to 8 to the four question texts, 10 to the button, 11 to captionText, 2 to helperText
        // and 4 to counterText.
        super(bindingComponent, view, 0,
                (ImageView) objArr[1],
                (ConstraintLayout) objArr[3],
                (EditText) objArr[9],
                (TextView) objArr[5],
                (TextView) objArr[6],
                (TextView) objArr[7],
                (TextView) objArr[8],
                (MaterialButton) objArr[10],
                (TextView) objArr[11],
                (TextView) objArr[2],
                (TextView) objArr[4]
        );
        // All bits are set until invalidateAll below replaces them with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the root view's tag before setRootTag below links the view to this binding.
        this.rootLayout.setTag(null);
        // setRootTag and invalidateAll run only after every final field is assigned.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. The -1 from the constructor and the 1 from
            // invalidateAll both report true until executeBindings runs.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, because this binding has no expressions to evaluate. The lock
        // pairs this write with hasPendingBindings and invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
