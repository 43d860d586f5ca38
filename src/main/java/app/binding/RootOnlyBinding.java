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
        this(_bindingComponent, _root, u1.i_2.E(_bindingComponent, _root, 1, null, viewIds));
    }

    public RootOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _boundViews) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = (ConstraintLayout) _boundViews[0];
        this.rootLayout.setTag(null);
        J(_root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        H();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Both the initial -1 and the 1 set by invalidateAll() make B() return true until o() clears
     * the field.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds;

    static {
        viewIds = null;
    }

    public final ConstraintLayout rootLayout;
}
