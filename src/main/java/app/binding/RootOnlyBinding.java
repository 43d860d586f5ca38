package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds only the root view: one slot and no id table.
 */
public class RootOnlyBinding extends PlainBaseBinding {

    public RootOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // viewIds is null, so the array of size 1 holds only slot 0.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, null, viewIds));
    }

    public RootOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _boundViews) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = (ConstraintLayout) _boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            this.dirtyFlags = 0;
        }
    }

    /**
     * Both the initial -1 and the 1 set by invalidateAll() make hasPendingBindings() return true until executeBindings() clears
     * the field.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds;

    static {
        viewIds = null;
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
