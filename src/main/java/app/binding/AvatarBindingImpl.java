/*
 * Finds the views of one layout through mapBindings and the id-to-slot table, casts each slot to
 * its view type and hands them to AvatarBinding. No variable or observable field is bound, so
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock. The constructor ends with
 * invalidateAll, so a new binding reports pending bindings until its first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AvatarBindingImpl extends AvatarBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362028, 1);
        sViewsWithIds.put(2131362138, 2);
        sViewsWithIds.put(2131363021, 3);
        sViewsWithIds.put(2131362356, 4);
        sViewsWithIds.put(2131362148, 5);
    }
    /**
     * Nonzero while a rebind is pending; this class only ever writes -1, 1 and 0 to it.
     */
    public long mDirtyFlags;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: slot 0 for the root plus slots 1 to 5 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public AvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent out of numeric order: slot 1 becomes ivBack, 2 labelTitle, 5
        // ivDelete, 4 imageView and 3 labelSubTitle; a view of another type at any slot fails the
        // cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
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
