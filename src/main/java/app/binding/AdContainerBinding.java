/*
 * Turns an inflated layout into typed view fields through ViewDataBinding's array-based setup. The
 * two-argument constructor asks mapBindings to fill a 6-slot array using viewIds, then hands the
 * array to the second constructor. That constructor casts each slot into the
 * FragmentShimmerBinding fields, the root layout and an optional nested header binding. The only
 * shared state is dirtyFlags, which is written under this object's lock. No variables or
 * observable fields are bound, so executeBindings() only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class AdContainerBinding extends FragmentShimmerBinding {

    public AdContainerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // The array has 6 slots, indexes 0 to 5. viewIds supplies slots 3, 4 and 5, so slots 0, 1
        // and 2 are filled by mapBindings without the map.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, viewIds));
    }

    public AdContainerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _boundViews) {
        super(_bindingComponent, _root, 0, (FrameLayout) _boundViews[5], (LinearLayout) _boundViews[4], (FragmentContainerView) _boundViews[3], (ShimmerFrameLayout) _boundViews[1]);
        this.rootLayout = (ConstraintLayout) _boundViews[0];
        this.rootLayout.setTag(null);
        Object viewScreenHeader = _boundViews[2];
        // Slot 2 may be null, and then toolbarBinding stays null. Callers must null-check it
        // before use.
        this.toolbarBinding = viewScreenHeader != null ? ConstraintRootBinding.bind((View) viewScreenHeader) : null;
        // The root and shimmer container are the slots not listed in viewIds, so their tags are
        // cleared here after lookup.
        this.shimmerViewContainer.setTag(null);
        setRootTag(_root);
        // This runs last, once every final field is assigned. It sets dirtyFlags to 1 and requests
        // a rebind, so a new binding reports pending work until executeBindings() runs.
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
     * The initial -1 is nonzero, so hasPendingBindings() treats it as dirty even before the
     * constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    // Layout view ids mapped to their slot in the bound views array
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362705, 3);
        viewIds.put(2131362343, 4);
        viewIds.put(2131361911, 5);
    }

    public final ConstraintLayout rootLayout;

    public final ConstraintRootBinding toolbarBinding;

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
