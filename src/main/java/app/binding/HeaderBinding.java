/*
 * Binds a header layout rooted in a FrameLayout to AbstractHeaderBinding. mapBindings fills a
 * six-slot array from five mapped ids plus the root. The long constructor casts the slots into the
 * superclass fields and requests the first rebind. No variable is bound, so the dirty flag only
 * marks pending rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class HeaderBinding extends AbstractHeaderBinding {
    // Maps view ids to their slot in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 5 are the mapped views; slot 0, the root, needs no entry.
        viewIdMap.put(2131363065, 1);
        viewIdMap.put(2131362102, 2);
        viewIdMap.put(2131362370, 3);
        viewIdMap.put(2131361973, 4);
        viewIdMap.put(2131361970, 5);
    }
    /**
     * Starts at -1, so hasPendingBindings() returns true before the first invalidateAll call.
     */
    public long dirtyFlags = -1;
    public final FrameLayout root;

    public HeaderBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, viewIdMap));
    }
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
    public HeaderBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed out of order: bindings[5] becomes titleView, bindings[4] subtitleView,
        // bindings[2] iconView, bindings[3] badgeView and bindings[1] dividerView.
        super(component, root, 0,
                (TextView) bindings[5],
                (TextView) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (View) bindings[1]);
        // The root is cast from slot 0, so the layout's top view must be a FrameLayout.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // After this call dirtyFlags is 1 until executeBindings sets it to 0.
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
