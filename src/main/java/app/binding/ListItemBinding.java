/*
 * Data-binding class for a list layout built on AbstractListScreenBinding. The two-argument
 * constructor has mapBindings place the root and eleven identified views into a 12-slot array
 * through sViewsWithIds. The three-argument constructor casts the slots into the base constructor,
 * keeps slot 0 as rootLayout, links the root to this binding and requests a rebind. dirtyFlags,
 * under synchronized(this), records whether a rebind is pending, and executeBindings only clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemBinding extends AbstractListScreenBinding {

    /**
     * Slot 0 is reserved for the root, so entries start at 1. SparseIntArray.put replaces an
     * existing key, so a repeated id would keep only its last slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362025, 1);
        sViewsWithIds.put(2131362878, 2);
        sViewsWithIds.put(2131362769, 3);
        sViewsWithIds.put(2131362770, 4);
        sViewsWithIds.put(2131362883, 5);
        sViewsWithIds.put(2131362806, 6);
        sViewsWithIds.put(2131362059, 7);
        sViewsWithIds.put(2131362199, 8);
        sViewsWithIds.put(2131362198, 9);
        sViewsWithIds.put(2131362725, 10);
        sViewsWithIds.put(2131362726, 11);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public ListItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed out of order: 1 to startIcon, 7 to titleText, 9 to dividerView as a
        // plain View, 8 to leadingIcon, 10 to actionsLayout, 11 to captionText, 3 and 4 to
        // detailText and footerText, 6 to itemsList, 2 to closeIcon and 5 to emptyText.
        super(bindingComponent, view, 0,
                (ImageView) objArr[1],
                (TextView) objArr[7],
                (View) objArr[9],
                (ImageView) objArr[8],
                (LinearLayoutCompat) objArr[10],
                (TextView) objArr[11],
                (TextView) objArr[3],
                (TextView) objArr[4],
                (RecyclerView) objArr[6],
                (ImageView) objArr[2],
                (TextView) objArr[5]
        );
        // All bits are set until invalidateAll replaces them with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // setRootTag and invalidateAll run only after every final field is assigned.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction onward until executeBindings sets the flag to 0.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public void executeBindings() {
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
