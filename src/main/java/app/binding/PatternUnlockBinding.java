/*
 * Keeps public final references to the views of a layout with a PatternLockView, ten digit
 * TextViews, four dot views and an EditText. The constructor's parameter names differ from many of
 * the field names, so the mapping rests only on position. For example, subtitleText becomes
 * digit0, hintText becomes digit1, and forgotText through footerText become digit2 to digit9.
 * PatternUnlockBindingImpl supplies the views from its bindings array in this exact order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PatternUnlockBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backIcon;
    public final TextView titleText;
    public final ConstraintLayout blockLayout;
    public final Button submitButton;
    /**
     * digit0 and digit1 come from the fifth and sixth view parameters. errorText sits between
     * digit1 and digit2 in the parameter list, so the digit parameters are not contiguous.
     */
    public final TextView digit0;
    public final TextView digit1;
    public final TextView errorText;
    public final TextView digit2;
    public final TextView digit3;
    public final TextView digit4;
    public final TextView digit5;
    public final TextView digit6;
    public final TextView digit7;
    public final TextView digit8;
    public final TextView digit9;
    public final AppCompatImageView digitBack;
    public final View dotView1;
    public final View dotView2;
    public final View dotView3;
    public final View dotView4;
    public final LinearLayoutCompat dotsLayout;
    public final AppCompatImageView fingerPrintBtn;
    public final TextView forgetpassword;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final ConstraintLayout contentLayout;
    public final ImageView logoImage;
    /**
     * Filled from the patternContainer parameter, a FrameLayout.
     */
    public final FrameLayout nativeAdContainer;
    public final PatternLockView patternLockView;
    public final EditText inputField;
    /**
     * Filled from the actionBar parameter, a LinearLayoutCompat.
     */
    public final LinearLayoutCompat pinLockView;
    public final ConstraintLayout mainLayout;
    public final TextView headingText;
    public final TextView counterText;
    public final TextView stepText;
    public final TextView labelText;
    public final TextView tvsubtitlepin;
    public final View divider;
    public final TextView warningText;
    /**
     * Takes 39 view arguments after the base three, one per slot of PatternUnlockBindingImpl's
     * array. Unlike PatternSetupBinding, it has no included binding and only four dot views.
     */
    public PatternUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, TextView titleText, ConstraintLayout rootLayout, Button submitButton,
        TextView subtitleText, TextView hintText, TextView errorText, TextView forgotText,
        TextView timerText, TextView attemptsText, TextView counterText, TextView stepText,
        TextView infoText, TextView labelText, TextView footerText, AppCompatImageView avatarImage,
        View dotView1, View dotView2, View dotView3, View dotView4, LinearLayoutCompat buttonBar,
        AppCompatImageView closeIcon, TextView summaryText, Guideline startGuide,
        Guideline endGuide, ConstraintLayout contentLayout, ImageView logoImage,
        FrameLayout patternContainer, PatternLockView patternView, EditText inputField,
        LinearLayoutCompat actionBar, ConstraintLayout mainLayout, TextView tipText,
        TextView caption1, TextView caption2, TextView caption3, TextView caption4, View divider,
        TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.blockLayout = rootLayout;
        this.submitButton = submitButton;
        this.digit0 = subtitleText;
        this.digit1 = hintText;
        this.errorText = errorText;
        this.digit2 = forgotText;
        this.digit3 = timerText;
        this.digit4 = attemptsText;
        this.digit5 = counterText;
        this.digit6 = stepText;
        this.digit7 = infoText;
        this.digit8 = labelText;
        this.digit9 = footerText;
        this.digitBack = avatarImage;
        this.dotView1 = dotView1;
        this.dotView2 = dotView2;
        this.dotView3 = dotView3;
        this.dotView4 = dotView4;
        this.dotsLayout = buttonBar;
        this.fingerPrintBtn = closeIcon;
        // The summaryText parameter feeds forgetpassword.
        this.forgetpassword = summaryText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.nativeAdContainer = patternContainer;
        this.patternLockView = patternView;
        this.inputField = inputField;
        this.pinLockView = actionBar;
        this.mainLayout = mainLayout;
        this.headingText = tipText;
        // counterText, stepText and labelText are also parameter names, but those parameters feed
        // digit5, digit6 and digit8; these three fields are filled from caption1 to caption3.
        this.counterText = caption1;
        this.stepText = caption2;
        this.labelText = caption3;
        this.tvsubtitlepin = caption4;
        this.divider = divider;
        // Filled from the bottomText parameter, the last of the 39.
        this.warningText = bottomText;
    }
}
