/*
 * Abstract data binding for the apply-theme screen that holds its five views as final fields.
 * FragmentApplyThemeBinding fills them from slots 1 through 5 of its mapped bindings array, in the
 * same order as this constructor's parameters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.andrognito.patternlockview.PatternLockView;

/**
 * Base for the apply-theme screen: theme preview with a pin pad or a pattern view over it.
 */
public abstract class ApplyThemeBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView themeImageView;
    /**
     * The pin pad container and the pattern view are both held at once; the binding itself does
     * not choose which one is visible.
     */
    public final LinearLayoutCompat pinLockView;
    public final PatternLockView patternLockView;
    public final TextView applyThemeTv;
    public final TextView selectThemeTv;

    public ApplyThemeBinding(Object bindingComponent, View root, int localFieldCount, ImageView themeImageView, LinearLayoutCompat pinLockView, PatternLockView patternLockView, TextView applyThemeTv, TextView selectThemeTv) {
        super(bindingComponent, root, localFieldCount);
        this.themeImageView = themeImageView;
        this.pinLockView = pinLockView;
        this.patternLockView = patternLockView;
        this.applyThemeTv = applyThemeTv;
        this.selectThemeTv = selectThemeTv;
    }
}
