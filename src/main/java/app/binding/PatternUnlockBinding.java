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

/**
 * Holds direct references to the views of the pattern-unlock layout. All fields are final and set
 * once in the constructor, so a binding always points at the views it was built with. There are 39
 * fields, one for each slot 0..38 that PatternUnlockBindingImpl reads.
 */
public abstract class PatternUnlockBinding extends u1.i_2 {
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
     * Four dot views here, while PatternSetupBinding has five. Code shared between the two screens
     * cannot assume a dotView5.
     */
    public final View dotView1;
    public final View dotView2;
    public final View dotView3;
    public final View dotView4;
    public final LinearLayoutCompat buttonBar;
    public final AppCompatImageView closeIcon;
    public final TextView summaryText;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final ConstraintLayout contentLayout;
    public final ImageView logoImage;
    public final FrameLayout patternContainer;
    public final PatternLockView patternView;
    public final EditText inputField;
    public final LinearLayoutCompat actionBar;
    public final ConstraintLayout mainLayout;
    public final TextView tipText;
    public final TextView caption1;
    public final TextView caption2;
    public final TextView caption3;
    public final TextView caption4;
    public final View divider;
    public final TextView bottomText;
    /**
     * Parameter order is the contract with PatternUnlockBindingImpl, which passes array slots by
     * position. Inserting or reordering a parameter without changing that call throws
     * ClassCastException when the types differ. When the types match, it silently binds the wrong
     * view, and most of these are TextView.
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
        // Java requires the superclass to be built first. _localFieldCount is passed through
        // unchanged, and PatternUnlockBindingImpl passes 0.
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
        this.buttonBar = buttonBar;
        this.closeIcon = closeIcon;
        this.summaryText = summaryText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.patternContainer = patternContainer;
        this.patternView = patternView;
        this.inputField = inputField;
        this.actionBar = actionBar;
        this.mainLayout = mainLayout;
        this.tipText = tipText;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
        this.caption4 = caption4;
        this.divider = divider;
        this.bottomText = bottomText;
    }
}
