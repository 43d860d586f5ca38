/*
 * Holds seven final view references for a layout that includes a shimmer container, on top of
 * ViewDataBinding. A concrete subclass supplies the views, and the constructor stores them once
 * after passing namedParams, localRoot and index to the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerFragmentBinding extends androidx.databinding.ViewDataBinding {
   public final FrameLayout adViewContainer;
   public final ConstraintLayout rootLayout;
   public final FrameLayout layoutNativeSuperHolder;
   public final View tagTouchFeedback;
   public final ShimmerFrameLayout shimmerViewContainer;
   public final FragmentContainerView fragmentContainer;
   public final LinearLayout homebannerLL;

  /**
   * Four parameters are stored under other field names: loadingContainer becomes adViewContainer,
   * contentLayout becomes homebannerLL, shimmerContainer becomes layoutNativeSuperHolder, and
   * shimmerLayout becomes shimmerViewContainer. Callers must follow the parameter names, not the
   * field names.
   */
  public ShimmerFragmentBinding(Object namedParams, View localRoot, int index, FrameLayout loadingContainer, ConstraintLayout rootLayout, View tagTouchFeedback, LinearLayout contentLayout, FrameLayout shimmerContainer, FragmentContainerView fragmentContainer, ShimmerFrameLayout shimmerLayout) {
    super(namedParams, localRoot, index 
        );
    this.adViewContainer = loadingContainer;
    this.rootLayout = rootLayout;
    this.layoutNativeSuperHolder = shimmerContainer;
    this.tagTouchFeedback = tagTouchFeedback;
    this.shimmerViewContainer = shimmerLayout;
    this.fragmentContainer = fragmentContainer;
    this.homebannerLL = contentLayout;
  }
}
