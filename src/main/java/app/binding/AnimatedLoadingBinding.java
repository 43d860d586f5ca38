package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding with five views in slots 1 to 5 and the root ConstraintLayout in slot 0.
 */
public class AnimatedLoadingBinding extends AbstractAnimatedProgressBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362431, 1);
        sViewsWithIds.put(2131362444, 2);
        sViewsWithIds.put(2131362445, 3);
        sViewsWithIds.put(2131362787, 4);
        sViewsWithIds.put(2131363051, 5);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public AnimatedLoadingBinding(DataBindingComponent bindingComponent, View view) {
        // 6 slots cover indices 0 through 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    public AnimatedLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,
                (LottieAnimationView) objArr[1],
                (TextView) objArr[2],
                (MaterialTextView) objArr[3],
                (LinearProgressIndicator) objArr[4],
                (MaterialTextView) objArr[5]
        );
        // All bits are set until invalidateAll replaces them with 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // setRootTag and invalidateAll run only after every final field is set.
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
            // Uses 2 rather than 1. hasPendingBindings only tests for nonzero, so either value reads as pending.
            this.dirtyFlags = 2L;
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
