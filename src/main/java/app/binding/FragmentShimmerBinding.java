/*
 * Abstract holder for four views: a frame, a linear layout, a fragment container and a shimmer
 * container. Each is set once in the constructor and is final afterward. AdContainerBinding
 * supplies them from its bound-view slots 5, 4, 3 and 1.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentShimmerBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout adViewContainer;

    public final LinearLayout homebannerLL;

    /**
     * Parameter names differ from the fields: fragment is stored as adViewContainer, and content
     * as homebannerLL.
     */
    public FragmentShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragment, LinearLayout content, FragmentContainerView sectionFragment, ShimmerFrameLayout shimmerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = fragment;
        this.homebannerLL = content;
        this.sectionFragment = sectionFragment;
        this.shimmerViewContainer = shimmerContainer;
    }

    public final FragmentContainerView sectionFragment;

    public final ShimmerFrameLayout shimmerViewContainer;
}
