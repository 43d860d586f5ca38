/*
 * Keeps public final references to the views of one layout, among them a PatternLockView and a
 * LottieAnimationView, so callers can use them directly. The constructor hands the binding
 * component, root and local field count to ViewDataBinding, then copies 19 view arguments into
 * fields by position. LottieUnlockBindingImpl is the subclass that supplies these views from its
 * bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.andrognito.patternlockview.PatternLockView;

public abstract class LottieUnlockBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    /**
     * Filled from the logoImage parameter.
     */
    public final ImageView backArrow;
    public final ConstraintLayout blockLayout;
    public final AppCompatImageView fingerPrintBtn;
    /**
     * Filled from the subtitleText parameter.
     */
    public final TextView forgetpassword;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final ImageView stampImage;
    public final PatternLockView patternView;
    /**
     * Filled from the hintText1 parameter, so no field named hintText1 exists.
     */
    public final TextView resetPattern;
    public final TextView hintText2;
    public final TextView hintText3;
    public final TextView hintText4;
    public final TextView hintText5;
    public final TextView hintText6;
    /**
     * Filled from the hintText7 parameter.
     */
    public final TextView tvSwitchToPin;
    public final TextView hintText8;
    /**
     * Takes 19 view arguments. LottieUnlockBindingImpl passes them from its bindings array in this
     * order, for example titleText from slot 7 and contentLayout from slot 0.
     */
    public LottieUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageView logoImage, ConstraintLayout rootLayout,
        AppCompatImageView closeIcon, TextView subtitleText, Guideline startGuide,
        Guideline endGuide, LottieAnimationView animationView, ConstraintLayout contentLayout,
        ImageView stampImage, PatternLockView patternView, TextView hintText1, TextView hintText2,
        TextView hintText3, TextView hintText4, TextView hintText5, TextView hintText6,
        TextView hintText7, TextView hintText8) {
        // Runs before any field is set; afterwards the assignments only copy references and check
        // nothing for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backArrow = logoImage;
        this.blockLayout = rootLayout;
        this.fingerPrintBtn = closeIcon;
        this.forgetpassword = subtitleText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.stampImage = stampImage;
        this.patternView = patternView;
        this.resetPattern = hintText1;
        this.hintText2 = hintText2;
        this.hintText3 = hintText3;
        this.hintText4 = hintText4;
        this.hintText5 = hintText5;
        this.hintText6 = hintText6;
        this.tvSwitchToPin = hintText7;
        this.hintText8 = hintText8;
    }
}
