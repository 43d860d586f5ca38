/*
 * Turns a 15-slot search layout into the fourteen view fields of ShimmerInputListBinding, plus its
 * root. The two-argument constructor asks mapBindings to fill the array through sViewsWithIds. The
 * array constructor casts every slot, clears the root's tag and marks the binding dirty.
 * dirtyFlags is the only mutable state: it is written by invalidateAll() and executeBindings()
 * under this object's lock, and hasPendingBindings() reads it under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerSearchBinding extends ShimmerInputListBinding {

    public ShimmerSearchBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 15 is the highest mapped slot, 14, plus one for slot 0, the root, which is not in the
        // map.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 15, null, sViewsWithIds));
    }

    public ShimmerSearchBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _boundViews) {
        // Slots 1 to 14 are each passed once, in the superclass's parameter order. For example,
        // slot 2 becomes titleView, slot 1 becomes secondIconView and slot 13 becomes
        // shimmerContainer.
        super(_bindingComponent, _root, 0, (TextView) _boundViews[2], (ImageView) _boundViews[3], (View) _boundViews[5], (ImageView) _boundViews[1], (View) _boundViews[6], (EditText) _boundViews[10], (ShimmerFrameLayout) _boundViews[13], (TextView) _boundViews[8], (RecyclerView) _boundViews[12], (TextView) _boundViews[14], (View) _boundViews[4], (RecyclerView) _boundViews[11], (TextView) _boundViews[7], (View) _boundViews[9]);
        this.rootLayout = (ConstraintLayout) _boundViews[0];
        // Only the root's tag is cleared here, since every other slot was found through
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // This comes last so the requested rebind sees every final field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 under this object's lock; hasPendingBindings() treats any nonzero value as dirty.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind. hasPendingBindings()
            // then returns false until invalidateAll() runs.
            this.dirtyFlags = 0;
        }
    }

    /**
     * This starts at -1, which already counts as dirty, before the constructor's invalidateAll()
     * sets it to 1.
     */
    public long dirtyFlags = -1;

    // Layout view ids mapped to their slot in the bound views array
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 14 each appear once, and slot 0 is left to the root. A new entry needs a
        // larger array size in the two-argument constructor.
        sViewsWithIds.put(2131362026, 1);
        sViewsWithIds.put(2131361965, 2);
        sViewsWithIds.put(2131361967, 3);
        sViewsWithIds.put(2131362848, 4);
        sViewsWithIds.put(2131362024, 5);
        sViewsWithIds.put(2131362078, 6);
        sViewsWithIds.put(2131363079, 7);
        sViewsWithIds.put(2131362426, 8);
        sViewsWithIds.put(2131363103, 9);
        sViewsWithIds.put(2131362206, 10);
        sViewsWithIds.put(2131363072, 11);
        sViewsWithIds.put(2131362427, 12);
        sViewsWithIds.put(2131362420, 13);
        sViewsWithIds.put(2131362722, 14);
    }

    public final ConstraintLayout rootLayout;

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
