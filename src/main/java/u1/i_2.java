// Shrunk name for androidx.databinding.ViewDataBinding with its shrunk member names.
package u1;

import android.util.SparseIntArray;
import android.view.View;

public abstract class i_2 extends ViewDataBinding {
    protected i_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] E(androidx.databinding.DataBindingComponent component, View root, int numBindings,
                             androidx.databinding.ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public void J(View root) {
        setRootTag(root);
    }

    public void H() {
        requestRebind();
    }

    public void o() {
    }

    public boolean B() {
        return false;
    }

    @Override
    protected void executeBindings() {
        o();
    }

    @Override
    public boolean hasPendingBindings() {
        return B();
    }
}
