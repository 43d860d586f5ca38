package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import u1.i_2;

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
        this(bindingComponent, view, i_2.E(bindingComponent, view, 6, null, sViewsWithIds));
    }

    public AnimatedLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,
                (LottieAnimationView) objArr[1],
                (TextView) objArr[2],
                (MaterialTextView) objArr[3],
                (LinearProgressIndicator) objArr[4],
                (MaterialTextView) objArr[5]
        );
        // All bits are set until K replaces them with 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // J and K run only after every final field is set.
        J(view);
        K();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void K() {
        synchronized (this) {
            // Uses 2 rather than 1. B only tests for nonzero, so either value reads as pending.
            this.dirtyFlags = 2L;
        }
        H();
    }

    @Override
    public void o() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
