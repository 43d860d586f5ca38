/*
 * Holds a back image, a nested ThreeTextBinding, a title text and a ViewPager2 for one layout,
 * each set once by the constructor after ViewDataBinding is initialised.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class AbstractPagerScreenBinding extends ViewDataBinding {

    public final ImageView backBtn;
    /**
     * May be null, because PagerBinding passes null when slot 1 of its mapped array holds no view.
     */
    public final ThreeTextBinding indicatorBinding;
    public final TextView titleText;
    public final ViewPager2 pagerView;

    public AbstractPagerScreenBinding(Object bindingComponent, View root,
            int fieldCount,
            ImageView iconImage,
            ThreeTextBinding indicatorBinding,
            TextView titleText,
            ViewPager2 pagerView
    ) {
        super(bindingComponent, root, fieldCount);
        // The iconImage parameter is stored as backBtn.
        this.backBtn = iconImage;
        this.indicatorBinding = indicatorBinding;
        this.titleText = titleText;
        this.pagerView = pagerView;
    }
}
