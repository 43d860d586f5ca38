package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for layout_bottom_sheet_languages; no caller reads a view of it, so only the root is bound.
 */
public class LayoutBottomSheetLanguagesBinding extends u1.i_2 {
    // Only the root is bound: no id table.
    public static final SparseIntArray viewIdMap = null;
    /**
     * Starts at -1, so B() reports pending work before the first markDirty call.
     */
    public long dirtyFlags = -1;
    public final View rootView;

    public LayoutBottomSheetLanguagesBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, u1.i_2.E(component, root, 1, null, viewIdMap));
    }

    public LayoutBottomSheetLanguagesBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        J(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        H();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
