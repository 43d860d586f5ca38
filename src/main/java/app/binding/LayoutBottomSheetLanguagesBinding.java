package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for layout_bottom_sheet_languages; no caller reads a view of it, so only the root is bound.
 */
public class LayoutBottomSheetLanguagesBinding extends androidx.databinding.ViewDataBinding {
    // Only the root is bound: no id table.
    public static final SparseIntArray viewIdMap = null;
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before the first invalidateAll call.
     */
    public long dirtyFlags = -1;
    public final View rootView;

    public LayoutBottomSheetLanguagesBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, null, viewIdMap));
    }

    public LayoutBottomSheetLanguagesBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
