package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemBinding extends RecyclerBinding {

    public RecyclerItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // Two slots: the root at 0, and slot 1, the only entry in viewIds.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, viewIds));
    }

    public RecyclerItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _boundViews) {
        // Slot 1 is cast to RecyclerView without a null check.
        super(_bindingComponent, _root, 0, (RecyclerView) _boundViews[1]);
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
     * Both -1 and 1 count as dirty in hasPendingBindings(); only executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1;

    // Layout view ids mapped to their slot in the bound views array
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362807, 1);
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
