package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binds the main screen layout. Slot 0 is the root, slots 4 to 6 become nested bindings, and the
 * remaining slots are passed to HomeFragmentBinding.
 */
public class MainScreenBinding2 extends HomeFragmentBinding {

    /**
     * Maps a view id to its slot in the array built by mapBindings. Slots 0 through 6 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362744, 7);
        sViewsWithIds.put(2131362747, 8);
        sViewsWithIds.put(2131362326, 9);
        sViewsWithIds.put(2131362188, 10);
        sViewsWithIds.put(2131362741, 11);
        sViewsWithIds.put(2131362343, 12);
        sViewsWithIds.put(2131361911, 13);
        sViewsWithIds.put(2131362398, 14);
        sViewsWithIds.put(2131362984, 15);
        sViewsWithIds.put(2131362809, 16);
        sViewsWithIds.put(2131362011, 17);
        sViewsWithIds.put(2131362404, 18);
    }

    public final ConstraintRootBinding headerBinding;
    public final ViewRootBinding footerBinding;
    public final NativeAdBinding2 sideBinding;
    public final LinearLayout rootLayout3;
    public long dirtyFlags;

    public MainScreenBinding2(DataBindingComponent bindingComponent, View view) {
        // 19 slots cover indices 0 through 18, the highest slot used below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, sViewsWithIds));
    }

    public MainScreenBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view,
                0,
                (FrameLayout) objArr[13],
                (TextView) objArr[17],
                (DotsIndicator) objArr[10],
                (Guideline) objArr[9],
                (LinearLayout) objArr[12],
                (ConstraintLayout) objArr[14],
                (CardView) objArr[3],
                (FrameLayout) objArr[18],
                (TextView) objArr[11],
                (ConstraintLayout) objArr[7],
                (ViewPager2) objArr[8],
                (RecyclerView) objArr[16],
                (ShimmerFrameLayout) objArr[2],
                (ShimmerFrameLayout) objArr[1],
                (TextView) objArr[15]
        );
        // All bits are set until invalidateAll replaces them with 1. hasPendingBindings reads any nonzero value as pending.
        this.dirtyFlags = -1L;
        // Slots 0 to 3 have no entry in sViewsWithIds. These views and the root below have their
        // tags cleared.
        this.featuredCard.setTag(null);
        this.rootLayout3 = (LinearLayout) objArr[0];
        this.rootLayout3.setTag(null);
        // Slots 4 to 6 may be null. In that case the matching nested binding field stays null.
        Object v4 = objArr[4];
        this.headerBinding = v4 != null ? ConstraintRootBinding.bind((View) v4) : null;
        Object v5 = objArr[5];
        this.footerBinding = v5 != null ? ViewRootBinding.bind((View) v5) : null;
        Object v6 = objArr[6];
        this.sideBinding = v6 != null ? NativeAdBinding2.bind((View) v6) : null;
        this.topShimmer.setTag(null);
        this.bottomShimmer.setTag(null);
        // setRootTag and invalidateAll run only after every final field is assigned.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // hasPendingBindings, invalidateAll and executeBindings all lock on this, since a plain long read or write need not be atomic.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, so it runs without holding it.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every flag, so hasPendingBindings returns false until the flag is set again.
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
