/*
 * Data-binding class for a layout with a FrameLayout root and one MaterialTextView. mapBindings
 * puts the root in slot 0 and the single listed id in slot 1 of a 2-slot array. The constructor
 * passes slot 1 to AbstractTextOnlyBinding, keeps slot 0 as rootLayout, links the root to this
 * binding and requests a rebind. dirtyFlags, under synchronized(this), is nonzero while a rebind
 * is pending and is cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBinding extends AbstractTextOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363066, 1);
    }

    public final FrameLayout rootLayout;
    public long dirtyFlags;

    public TitleBinding(DataBindingComponent bindingComponent, View view) {
        // 2 is the root slot plus the single mapped id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    public TitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,
                (MaterialTextView) objArr[1]
        );
        // All bits are set until invalidateAll below replaces them with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) objArr[0];
        // Clears the root view's tag before setRootTag links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs; a later invalidateAll makes it
            // true again.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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
