package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class FrameTextBinding extends TitleSubtitleBinding {

    public FrameTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 6 slots: the root at 0, and slots 1 to 5 from sViewsWithIds.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
    }

    public FrameTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _boundViews) {
        // Slot 1 is the ImageView. Slots 2, 4, 3 and 5 go to button, footer, subtitle and title,
        // in that order.
        super(_bindingComponent, _root, 0, (TextView) _boundViews[2], (TextView) _boundViews[4], (ImageView) _boundViews[1], (TextView) _boundViews[3], (TextView) _boundViews[5]);
        this.rootLayout = (FrameLayout) _boundViews[0];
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
     * Starts at -1 and becomes 1 in the constructor; executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1;

    // Layout view ids mapped to their slot in the bound views array
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sViewsWithIds.put(2131362999, 1);
        sViewsWithIds.put(2131362159, 2);
        sViewsWithIds.put(2131363000, 3);
        sViewsWithIds.put(2131362428, 4);
        sViewsWithIds.put(2131363080, 5);
    }

    public final FrameLayout rootLayout;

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
