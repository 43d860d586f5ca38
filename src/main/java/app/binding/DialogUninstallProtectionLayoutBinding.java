package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.base.architecture.io.R;

/**
 * Binding for dialog_uninstall_protection_layout.
 */
public class DialogUninstallProtectionLayoutBinding extends androidx.databinding.ViewDataBinding {
    // Maps view ids to their slot in the bindings array; slot 0 is the root.
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.turnOnBtn, 1);
        viewIdMap.put(R.id.cancelBtn, 2);
    }
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before the first invalidateAll call.
     */
    public long dirtyFlags = -1;
    public final View rootView;
    public final TextView turnOnBtn;
    public final TextView cancelBtn;

    public DialogUninstallProtectionLayoutBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, viewIdMap));
    }

    public DialogUninstallProtectionLayoutBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.turnOnBtn = (TextView) bindings[1];
        this.cancelBtn = (TextView) bindings[2];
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
