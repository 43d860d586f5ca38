/*
 * Finds the eleven views of one layout through mapBindings and sViewsWithIds, casts each array
 * slot to its type and passes them to FeedItemBinding in the parent's parameter order. No variable
 * or observable field is bound, so a rebind only clears mDirtyFlags, which invalidateAll,
 * executeBindings and hasPendingBindings read or write under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FeedItemBindingImpl extends FeedItemBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362025, 1);
        sViewsWithIds.put(2131362878, 2);
        sViewsWithIds.put(2131363091, 3);
        sViewsWithIds.put(2131363094, 4);
        sViewsWithIds.put(2131362883, 5);
        sViewsWithIds.put(2131362806, 6);
        sViewsWithIds.put(2131362059, 7);
        sViewsWithIds.put(2131362199, 8);
        sViewsWithIds.put(2131362198, 9);
        sViewsWithIds.put(2131362725, 10);
        sViewsWithIds.put(2131362726, 11);
    }
    /**
     * Starts at zero, is set to -1 and then to 1 during construction, so hasPendingBindings is
     * true from the end of the constructor until the first executeBindings.
     */
    public long mDirtyFlags;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the bindings array size: slot 0 is the root, slots 1 to 11 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public FeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example the second argument, btnHide, is
        // slot 7 and recyclerView is slot 6; a view of another type at a slot fails the cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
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
        // The rebind is requested after the synchronized block ends, so the lock is not held
        // during the call.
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
