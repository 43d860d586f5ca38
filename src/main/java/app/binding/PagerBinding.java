/*
 * Data-binding class for a pager screen. mapBindings fills a 5-slot array from the root and the
 * four ids in sViewsWithIds. The three-argument constructor passes slot 2 as the back image, wraps
 * slot 1 in a ThreeTextBinding and passes slots 3 and 4 as the title and the ViewPager2. It then
 * keeps slot 0 as rootLayout. dirtyFlags is nonzero while a rebind is pending; invalidateAll sets
 * it to 1 and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class PagerBinding extends AbstractPagerScreenBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362043, 1);
        sViewsWithIds.put(2131362028, 2);
        sViewsWithIds.put(2131362138, 3);
        sViewsWithIds.put(2131363120, 4);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public PagerBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is the root slot plus the four mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    public PagerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 holds the view of a nested layout. When that slot is null, indicatorBinding is
        // null; otherwise ThreeTextBinding.bind wraps the view.
        super(bindingComponent, view, 0,
                (ImageView) objArr[2],
                objArr[1] != null ? ThreeTextBinding.bind((View) objArr[1]) : null,
                (TextView) objArr[3],
                (ViewPager2) objArr[4]
        );
        // All bits are set until invalidateAll replaces them with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // setRootTag and invalidateAll come after every final field is set, so the rebind is
        // requested only once the binding is fully built.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // There are no expressions, so clearing the flag is the whole of the work.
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
