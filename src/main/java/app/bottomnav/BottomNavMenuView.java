/*
 * Custom Material bottom navigation menu that creates BottomNavItemView children and sizes them
 * itself. onMeasure fills itemWidths with one width per child, in child order, then measures each
 * visible child at exactly that width. The menu's own width is set to the sum of those widths
 * rather than the offered width. onLayout then places the visible children edge to edge from their
 * measured widths, so it relies on onMeasure having run first. The width limits are read once from
 * Material dimension resources in the constructor. itemHorizontalTranslationEnabled, together with
 * the inherited isShifting check, picks the sizing mode.
 */
package app.bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavMenuView extends NavigationBarMenuView {

    public final int minItemWidth;

    public final int maxItemWidth;

    public final int minActiveItemWidth;

    public final int maxActiveItemWidth;

    public boolean itemHorizontalTranslationEnabled;

    /**
     * Widths from the latest onMeasure, indexed like getChildAt, with 0 for gone children; the raw
     * List holds Integer values.
     */
    public final List itemWidths;

    public BottomNavMenuView(Context context) {
        super(context);
        this.itemWidths = new ArrayList();
        // WRAP_CONTENT in both directions (-2) with gravity 17 (center), so the menu, measured as
        // the sum of its items, sits centered in its FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 17;
        this.setLayoutParams(params);
        Resources resources = this.getResources();
        this.maxItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.minItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.maxActiveItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.minActiveItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context) {
        return new BottomNavItemView(context);
    }

    public boolean isItemHorizontalTranslationEnabled() {
        return this.itemHorizontalTranslationEnabled;
    }

    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.itemHorizontalTranslationEnabled = enabled;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Gone children (visibility 8) are skipped and take no space, and each visible child spans
        // the full height. In right-to-left direction (1) items fill inward from the right edge:
        // with widths 100 and 120 in a 300-wide view, the first child spans 200 to 300 and the
        // second 80 to 200.
        int childCount = this.getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;

        for(int index = 0; index < childCount; ++index) {
            View child = this.getChildAt(index);
            if (child.getVisibility() != 8) {
                if (ViewCompat.getLayoutDirection(this) == 1) {
                    int childRight = width - used;
                    child.layout(childRight - child.getMeasuredWidth(), 0, childRight, height);
                } else {
                    child.layout(used, 0, child.getMeasuredWidth() + used, height);
                }

                used += child.getMeasuredWidth();
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visibleCount = this.getMenu().getVisibleItems().size();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int childCount = this.getChildCount();
        this.itemWidths.clear();
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Every child gets the full offered height as an EXACTLY spec (1073741824).
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
        if (this.isShifting(this.getLabelVisibilityMode(), visibleCount) && this.isItemHorizontalTranslationEnabled()) {
            // Shifting mode: the selected item gets its own width, the others share the rest.
            View activeChild = this.getChildAt(this.getSelectedItemPosition());
            // The active item is first measured AT_MOST (Integer.MIN_VALUE) its max active width,
            // and its width is then raised to at least minActiveItemWidth.
            int activeWidth = this.minActiveItemWidth;
            if (activeChild.getVisibility() != 8) {
                activeChild.measure(View.MeasureSpec.makeMeasureSpec(this.maxActiveItemWidth, Integer.MIN_VALUE), heightSpec);
                activeWidth = Math.max(activeWidth, activeChild.getMeasuredWidth());
            }

            // Counts the visible items other than the selected one, so a gone selected child
            // leaves every visible item counted as inactive.
            int inactiveCount = visibleCount - (activeChild.getVisibility() != 8 ? 1 : 0);
            // Caps the active width so each inactive item can still get minItemWidth. Example:
            // width 1000, four visible items with the selected one visible, minItemWidth 56, and a
            // measured active width of 150 within the active bounds. Then activeWidth = min(1000 -
            // 168, 150) = 150, remaining = 850, inactiveWidth = 283 when maxItemWidth is at least
            // that, and extra = 850 - 849 = 1.
            activeWidth = Math.min(width - this.minItemWidth * inactiveCount, Math.min(activeWidth, this.maxActiveItemWidth));
            int remaining = width - activeWidth;
            // Dividing by 1 when inactiveCount is 0 avoids division by zero when only the selected
            // item is visible.
            int inactiveWidth = Math.min(remaining / (inactiveCount != 0 ? inactiveCount : 1), this.maxItemWidth);
            int extra = remaining - inactiveCount * inactiveWidth;

            for(int index = 0; index < childCount; ++index) {
                int childWidth;
                if (this.getChildAt(index).getVisibility() != 8) {
                    if (index == this.getSelectedItemPosition()) {
                        childWidth = activeWidth;
                    } else {
                        childWidth = inactiveWidth;
                    }

                    // Hand out leftover pixels one at a time.
                    if (extra > 0) {
                        // Each visible child, selected or not, takes at most one pixel in child
                        // order until extra runs out; in the example above the first visible child
                        // gets it.
                        childWidth++;
                        extra--;
                    }
                } else {
                    childWidth = 0;
                }

                this.itemWidths.add(childWidth);
            }
        } else {
            // Non-shifting mode gives equal widths capped at maxActiveItemWidth. Width 1000 with
            // three visible items and a cap of at least 333 gives itemWidth 333 and extra 1, so
            // the first visible child is 334 wide and the others 333.
            int itemWidth = Math.min(width / (visibleCount != 0 ? visibleCount : 1), this.maxActiveItemWidth);
            int extra = width - visibleCount * itemWidth;

            for(int index = 0; index < childCount; ++index) {
                int childWidth;
                if (this.getChildAt(index).getVisibility() != 8) {
                    if (extra > 0) {
                        childWidth = itemWidth + 1;
                        --extra;
                    } else {
                        childWidth = itemWidth;
                    }
                } else {
                    childWidth = 0;
                }

                this.itemWidths.add(childWidth);
            }
        }

        int totalWidth = 0;

        for(int index = 0; index < childCount; ++index) {
            View child = this.getChildAt(index);
            if (child.getVisibility() != 8) {
                child.measure(View.MeasureSpec.makeMeasureSpec((Integer) this.itemWidths.get(index), 1073741824), heightSpec);
                // The final width is also written into the child's layout params.
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }

        // The reported width can fall short of the offered width when the width caps apply.
        this.setMeasuredDimension(totalWidth, height);
    }
}
