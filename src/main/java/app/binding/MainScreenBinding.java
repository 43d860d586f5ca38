/*
 * Turns a 33-slot screen layout into the thirty view fields of ContentScreenBinding, plus a root
 * layout and two nested bindings. The two-argument constructor asks mapBindings to fill the array;
 * viewIds covers slots 5 to 32. The array constructor casts every slot into place, clears the tags
 * of the slots outside the map, and binds two included layouts through RootViewBinding and
 * NativeAdBinding. dirtyFlags is the only mutable state, written under this object's lock and read
 * by hasPendingBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public class MainScreenBinding extends ContentScreenBinding {

    public MainScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // The array has 33 slots, and viewIds lists slots 5 to 32. Slots 0 to 4 (root, shimmer,
        // card and the two included layouts) are filled by mapBindings without the map.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 33, null, viewIds));
    }

    public MainScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _boundViews) {
        // Thirty slots go to the superclass, and slots 0, 3 and 4 are handled below. Together
        // these cover every index from 0 to 32 exactly once.
        super(_bindingComponent, _root, 0, (ImageView) _boundViews[6], (TextView) _boundViews[14], (ConstraintLayout) _boundViews[5], (ConstraintLayout) _boundViews[20], (MaterialTextView) _boundViews[7], (TextView) _boundViews[8], (ImageView) _boundViews[17], (ImageView) _boundViews[21], (ImageView) _boundViews[25], (ImageView) _boundViews[29], (CardView) _boundViews[2], (FrameLayout) _boundViews[32], (ImageView) _boundViews[11], (MaterialTextView) _boundViews[12], (MaterialTextView) _boundViews[13], (MaterialTextView) _boundViews[15], (ConstraintLayout) _boundViews[28], (ShimmerFrameLayout) _boundViews[1], (TextView) _boundViews[18], (TextView) _boundViews[19], (TextView) _boundViews[22], (TextView) _boundViews[23], (TextView) _boundViews[26], (TextView) _boundViews[27], (TextView) _boundViews[30], (TextView) _boundViews[31], (ConstraintLayout) _boundViews[24], (ImageView) _boundViews[9], (ConstraintLayout) _boundViews[16], (View) _boundViews[10]);
        // layoutNative is slot 2, the card. Like the root and the shimmer container, its tag is
        // cleared because it was not located through viewIds.
        this.layoutNative.setTag(null);
        this.rootLayout = (ConstraintLayout) _boundViews[0];
        this.rootLayout.setTag(null);
        Object viewLabeledCellItem = _boundViews[3];
        // RootViewBinding.bind throws on null, so the null check leaves includeBinding null when
        // slot 3 is empty instead of failing.
        this.includeBinding = viewLabeledCellItem != null ? RootViewBinding.bind((View) viewLabeledCellItem) : null;
        Object viewLabeledCellItem2 = _boundViews[4];
        // Even when slot 4 is present, NativeAdBinding.bind throws NullPointerException if any of
        // its five required children is missing, and that aborts this constructor.
        this.sectionBinding = viewLabeledCellItem2 != null ? NativeAdBinding.bind((View) viewLabeledCellItem2) : null;
        this.shimmerViewContainer.setTag(null);
        setRootTag(_root);
        // This runs last, after all fields are set. The binding then reports pending work until
        // executeBindings() clears dirtyFlags.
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
     * This starts at -1, which hasPendingBindings() already treats as dirty. The constructor then
     * sets it to 1.
     */
    public long dirtyFlags = -1;

    // Layout view ids mapped to their slot in the bound views array
    public static final SparseIntArray viewIds;

    /**
     * This is null when slot 3 was null, so check it before use.
     */
    public final RootViewBinding includeBinding;

    /**
     * This is null when slot 4 was null. It is non-null only if all five of its child views were
     * found.
     */
    public final NativeAdBinding sectionBinding;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362121, 5);
        viewIds.put(2131361982, 6);
        viewIds.put(2131362332, 7);
        viewIds.put(2131362342, 8);
        viewIds.put(2131363053, 9);
        viewIds.put(2131363101, 10);
        viewIds.put(2131362438, 11);
        viewIds.put(2131362444, 12);
        viewIds.put(2131362446, 13);
        viewIds.put(2131362060, 14);
        viewIds.put(2131362447, 15);
        viewIds.put(2131363086, 16);
        viewIds.put(2131362347, 17);
        viewIds.put(2131362981, 18);
        viewIds.put(2131362983, 19);
        viewIds.put(2131362329, 20);
        viewIds.put(2131362348, 21);
        viewIds.put(2131362991, 22);
        viewIds.put(2131362992, 23);
        viewIds.put(2131363016, 24);
        viewIds.put(2131362349, 25);
        viewIds.put(2131362993, 26);
        viewIds.put(2131362994, 27);
        viewIds.put(2131362892, 28);
        viewIds.put(2131362350, 29);
        viewIds.put(2131362995, 30);
        viewIds.put(2131362996, 31);
        viewIds.put(2131362406, 32);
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
