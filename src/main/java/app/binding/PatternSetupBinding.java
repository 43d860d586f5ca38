/*
 * Keeps public final references to the views of a layout that combines a PatternLockView, an
 * EditText, five dot views and an included DialogInputBinding. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then copies each remaining argument
 * into a field by position. PatternSetupBindingImpl supplies those arguments from its bindings
 * array, so the parameter order here and the argument order there must stay aligned.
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

public abstract class PatternSetupBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backIcon;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final Button submitButton;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView forgotText;
    public final TextView timerText;
    public final TextView attemptsText;
    public final TextView counterText;
    public final TextView stepText;
    public final TextView infoText;
    public final TextView labelText;
    public final TextView footerText;
    public final AppCompatImageView avatarImage;
    /**
     * Five dot views here, one more than PatternUnlockBinding and LottieSetupBinding declare.
     */
    public final View dotView1;
    public final View dotView2;
    public final View dotView3;
    public final View dotView4;
    public final View dotView5;
    public final LinearLayoutCompat buttonBar;
    public final AppCompatImageView closeIcon;
    /**
     * Holds an included layout's own binding rather than a View. It comes from the inputBinding
     * parameter and is null when PatternSetupBindingImpl finds nothing in slot 1.
     */
    public final DialogInputBinding header;
    public final TextView summaryText;
    public final Guideline startGuide;
    public final Guideline endGuide;
    /**
     * Filled from the rootContainer parameter. Three ConstraintLayout parameters exist, so a
     * swapped argument would compile silently; position alone decides which one ends up here.
     */
    public final ConstraintLayout securityQuestionOverlay;
    public final ImageView logoImage;
    public final FrameLayout patternContainer;
    public final PatternLockView patternView;
    public final EditText inputField;
    public final LinearLayoutCompat actionBar;
    public final ConstraintLayout mainLayout;
    public final TextView caption1;
    public final TextView caption2;
    public final TextView caption3;
    public final TextView caption4;
    public final TextView caption5;
    public final View divider;
    public final TextView bottomText;
    /**
     * Takes 41 arguments after the base three: 40 views plus the included binding, one for each
     * slot of PatternSetupBindingImpl's array.
     */
    public PatternSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, TextView titleText, ConstraintLayout rootLayout, Button submitButton,
        TextView subtitleText, TextView hintText, TextView errorText, TextView forgotText,
        TextView timerText, TextView attemptsText, TextView counterText, TextView stepText,
        TextView infoText, TextView labelText, TextView footerText, AppCompatImageView avatarImage,
        View dotView1, View dotView2, View dotView3, View dotView4, View dotView5,
        LinearLayoutCompat buttonBar, AppCompatImageView closeIcon, DialogInputBinding inputBinding,
        TextView summaryText, Guideline startGuide, Guideline endGuide,
        ConstraintLayout rootContainer, ImageView logoImage, FrameLayout patternContainer,
        PatternLockView patternView, EditText inputField, LinearLayoutCompat actionBar,
        ConstraintLayout mainLayout, TextView caption1, TextView caption2, TextView caption3,
        TextView caption4, TextView caption5, View divider, TextView bottomText) {
        // Runs before any field is set; afterwards the assignments only copy references and check
        // nothing for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.forgotText = forgotText;
        this.timerText = timerText;
        this.attemptsText = attemptsText;
        this.counterText = counterText;
        this.stepText = stepText;
        this.infoText = infoText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.avatarImage = avatarImage;
        this.dotView1 = dotView1;
        this.dotView2 = dotView2;
        this.dotView3 = dotView3;
        this.dotView4 = dotView4;
        this.dotView5 = dotView5;
        this.buttonBar = buttonBar;
        this.closeIcon = closeIcon;
        // Stored as given; this class never calls bind() itself, and a null argument leaves header
        // null.
        this.header = inputBinding;
        this.summaryText = summaryText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.securityQuestionOverlay = rootContainer;
        this.logoImage = logoImage;
        this.patternContainer = patternContainer;
        this.patternView = patternView;
        this.inputField = inputField;
        this.actionBar = actionBar;
        this.mainLayout = mainLayout;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
        this.caption4 = caption4;
        this.caption5 = caption5;
        this.divider = divider;
        // Last of the 41 assignments; every field is final, so each must be assigned exactly once
        // here.
        this.bottomText = bottomText;
    }
}
