/*
 * Holds final references to fifteen views of one screen layout, on top of the data-binding base
 * class ViewDataBinding. The class is abstract, so a concrete subclass must find the views and
 * pass them to the constructor. The constructor first hands namedParams, localRoot and index to
 * the superclass unchanged, then copies each view into the field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class HomeFragmentBinding extends androidx.databinding.ViewDataBinding {
   public final CardView featuredCard;
   public final TextView emptyView;
   public final FrameLayout headerContainer;
   public final ViewPager2 bannerPager;
   public final TextView titleView;
   public final FrameLayout adContainer;
   public final DotsIndicator pageIndicator;
   public final RecyclerView listView;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout rootLayout;
   public final Guideline guideline;
   public final ShimmerFrameLayout topShimmer;
   public final ShimmerFrameLayout bottomShimmer;
   public final LinearLayout bannerLayout;
   public final TextView subtitleView;

  /**
   * Views come in an order that differs from the field order, so a subclass must follow this
   * parameter list, not the field list. For example, the third view parameter is pageIndicator,
   * while the third field declared is headerContainer. No argument is checked, so a null view
   * leaves its field null.
   */
  public HomeFragmentBinding(Object namedParams, View localRoot, int index, FrameLayout headerContainer, TextView titleView, DotsIndicator pageIndicator, Guideline guideline, LinearLayout bannerLayout, ConstraintLayout rootLayout, CardView featuredCard, FrameLayout adContainer, TextView subtitleView, ConstraintLayout contentLayout, ViewPager2 bannerPager, RecyclerView listView, ShimmerFrameLayout topShimmer, ShimmerFrameLayout bottomShimmer, TextView emptyView) {
    // The superclass constructor runs before any field here is assigned, so while it runs every
    // view field still reads null.
    super(namedParams, localRoot, index 
        );
    this.featuredCard = featuredCard;
    this.emptyView = emptyView;
    this.headerContainer = headerContainer;
    this.bannerPager = bannerPager;
    this.titleView = titleView;
    this.adContainer = adContainer;
    this.pageIndicator = pageIndicator;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.topShimmer = topShimmer;
    this.bottomShimmer = bottomShimmer;
    this.bannerLayout = bannerLayout;
    this.subtitleView = subtitleView;
  }
}
