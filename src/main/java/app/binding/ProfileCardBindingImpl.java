/*
 * Maps sixteen slots of a profile-card layout and passes eight of them, including a nested
 * StatsBinding, to ShimmerListBinding, keeping the root, a LinearLayout and six nested
 * LinearRootBinding wrappers in its own fields. Slots 8 to 15 come from sViewsWithIds; slots 0 to
 * 7 have no entry in that table. Nothing is bound to variables, so mDirtyFlags alone tracks
 * pending rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProfileCardBindingImpl extends ShimmerListBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362044, 8);
        sViewsWithIds.put(2131362806, 9);
        sViewsWithIds.put(2131362899, 10);
        sViewsWithIds.put(2131362028, 11);
        sViewsWithIds.put(2131363100, 12);
        sViewsWithIds.put(2131361914, 13);
        sViewsWithIds.put(2131362776, 14);
        sViewsWithIds.put(2131362777, 15);
    }
    public long mDirtyFlags;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final app.binding.LinearRootBinding mboundView18;
    public final app.binding.LinearRootBinding mboundView19;
    public final app.binding.LinearRootBinding mboundView2;
    public final app.binding.LinearRootBinding mboundView20;
    public final app.binding.LinearRootBinding mboundView21;
    public final app.binding.LinearRootBinding mboundView4;

    public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 covers slots 0 to 15; the highest mapped index, 15, feeds placeHolderText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 becomes addBtn, 11 backBtn, 14 placeHolderIv, 15 placeHolderText, 9 recycler, 10
        // shimmer and 12 selectedCountText; slot 8 is wrapped by StatsBinding.bind, or left null
        // when the slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , bindings[8] != null ? app.binding.StatsBinding.bind((android.view.View) bindings[8]) : null
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 and 1 are dereferenced without a null check, so the layout has to supply both.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each of slots 2 to 7 is wrapped with LinearRootBinding.bind only when present and stays
        // null otherwise; field suffixes do not match slot numbers, e.g. mboundView18 holds slot 2
        // and mboundView4 slot 7.
        this.mboundView18 = bindings[2] != null ? app.binding.LinearRootBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView19 = bindings[3] != null ? app.binding.LinearRootBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView2 = bindings[4] != null ? app.binding.LinearRootBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView20 = bindings[5] != null ? app.binding.LinearRootBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView21 = bindings[6] != null ? app.binding.LinearRootBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView4 = bindings[7] != null ? app.binding.LinearRootBinding.bind((android.view.View) bindings[7]) : null;
        // invalidateAll runs last and sets mDirtyFlags to 1, overwriting the -1 set above.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
