/*
 * Binds a summary layout rooted in a NestedScrollView to AbstractSummaryBinding. mapBindings fills
 * an eighteen-slot array: seventeen mapped views in slots 1 to 17 and the root in slot 0. The long
 * constructor casts the slots into the superclass fields, stores the root and calls invalidateAll.
 * No variables or observable fields are bound, so the dirty flag only records whether
 * executeBindings still has to run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;

public class SummaryBinding extends AbstractSummaryBinding {
    // Maps view ids to their slot in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id appears once and slots 1 to 17 are all used, so the array size passed to
        // mapBindings must stay at 18.
        viewIdMap.put(2131363108, 1);
        viewIdMap.put(2131362361, 2);
        viewIdMap.put(2131362993, 3);
        viewIdMap.put(2131362362, 4);
        viewIdMap.put(2131362990, 5);
        viewIdMap.put(2131362363, 6);
        viewIdMap.put(2131362364, 7);
        viewIdMap.put(2131362987, 8);
        viewIdMap.put(2131363109, 9);
        viewIdMap.put(2131362989, 10);
        viewIdMap.put(2131363054, 11);
        viewIdMap.put(2131362365, 12);
        viewIdMap.put(2131363055, 13);
        viewIdMap.put(2131362058, 14);
        viewIdMap.put(2131363049, 15);
        viewIdMap.put(2131363052, 16);
        viewIdMap.put(2131363050, 17);
    }
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public final NestedScrollView root;

    public SummaryBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 18, null, viewIdMap));
    }
    /**
     * Any nonzero flag means a rebind is pending; 0 is set only by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        long mask;
        boolean empty;
        synchronized (this) {
            mask = dirtyFlags;
            if (mask == 0) {
                empty = false;
            } else {
                empty = true;
            }
        }
        return empty;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only value this binding ever sets after construction, because there are no
            // per-field flags to combine.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    public SummaryBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in an order that differs from the map. For example, bindings[14]
        // becomes btnContinueSubs, bindings[15] becomes tvManageSubscription, and bindings[1] and
        // bindings[9] become the two dividers.
        super(component, root, 0,
                (TextView) bindings[14],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[12],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (MaterialTextView) bindings[15],
                (MaterialTextView) bindings[17],
                (MaterialTextView) bindings[16],
                (TextView) bindings[11],
                (TextView) bindings[13],
                (View) bindings[1],
                (View) bindings[9]);
        // The root must be a NestedScrollView, or this cast fails during construction.
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind sees a complete binding; the flag
        // moves from -1 to 1.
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
