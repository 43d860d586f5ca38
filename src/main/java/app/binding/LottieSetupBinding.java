/*
 * Stores direct references to the views of one layout so callers can reach them without lookups.
 * It is an abstract ViewDataBinding subclass, and its only behaviour is copying each constructor
 * argument into a public final field. A subclass supplies the binding component, the root view and
 * the local field count, which go to ViewDataBinding unchanged, followed by 37 views. Each view is
 * matched to its field only by parameter position, so a subclass must pass the views in exactly
 * the order declared here.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieSetupBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final ImageView logoImage;
    /**
     * Filled from the constructor parameter named rootLayout. The field and parameter names
     * differ, so only the argument's position decides which ConstraintLayout lands here.
     */
    public final ConstraintLayout blockLayout;
    public final TextView hintText1;
    public final TextView hintText2;
    public final TextView hintText3;
    public final TextView hintText4;
    public final TextView hintText5;
    public final TextView hintText6;
    public final TextView hintText7;
    public final TextView hintText8;
    public final TextView hintText9;
    public final TextView hintText10;
    public final TextView hintText11;
    /**
     * Filled from the avatarImage parameter, again matched by position rather than by name.
     */
    public final AppCompatImageView digitBack;
    public final View dotView1;
    public final View dotView2;
    public final View dotView3;
    public final View dotView4;
    public final LinearLayoutCompat buttonBar;
    /**
     * Filled from the closeIcon parameter.
     */
    public final AppCompatImageView fingerPrintBtn;
    public final TextView summaryText;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final ImageView stampImage;
    public final EditText inputField;
    public final LinearLayoutCompat actionBar;
    public final TextView caption1;
    public final TextView caption2;
    public final TextView caption3;
    public final TextView caption4;
    public final TextView caption5;
    /**
     * Filled from the caption6 parameter; it is the only caption field not named after its own
     * parameter.
     */
    public final TextView tvSwitchToPattern;
    public final TextView caption7;
    public final TextView caption8;
    /**
     * Two neighbouring arguments of the same type, such as two of the eleven hint TextViews, could
     * be swapped and the call would still compile, leaving each field holding the other's view.
     */
    public LottieSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageView logoImage, ConstraintLayout rootLayout, TextView hintText1,
        TextView hintText2, TextView hintText3, TextView hintText4, TextView hintText5,
        TextView hintText6, TextView hintText7, TextView hintText8, TextView hintText9,
        TextView hintText10, TextView hintText11, AppCompatImageView avatarImage, View dotView1,
        View dotView2, View dotView3, View dotView4, LinearLayoutCompat buttonBar,
        AppCompatImageView closeIcon, TextView summaryText, Guideline startGuide,
        Guideline endGuide, LottieAnimationView animationView, ConstraintLayout contentLayout,
        ImageView stampImage, EditText inputField, LinearLayoutCompat actionBar, TextView caption1,
        TextView caption2, TextView caption3, TextView caption4, TextView caption5,
        TextView caption6, TextView caption7, TextView caption8) {
        // Java requires the base constructor to run first. The assignments after it only copy
        // references and check nothing, so a null argument simply leaves its field null.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.blockLayout = rootLayout;
        this.hintText1 = hintText1;
        this.hintText2 = hintText2;
        this.hintText3 = hintText3;
        this.hintText4 = hintText4;
        this.hintText5 = hintText5;
        this.hintText6 = hintText6;
        this.hintText7 = hintText7;
        this.hintText8 = hintText8;
        this.hintText9 = hintText9;
        this.hintText10 = hintText10;
        this.hintText11 = hintText11;
        this.digitBack = avatarImage;
        this.dotView1 = dotView1;
        this.dotView2 = dotView2;
        this.dotView3 = dotView3;
        this.dotView4 = dotView4;
        this.buttonBar = buttonBar;
        this.fingerPrintBtn = closeIcon;
        this.summaryText = summaryText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.stampImage = stampImage;
        this.inputField = inputField;
        this.actionBar = actionBar;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
        this.caption4 = caption4;
        this.caption5 = caption5;
        this.tvSwitchToPattern = caption6;
        this.caption7 = caption7;
        // Last of the 37 assignments; every field here is final, so each must be assigned exactly
        // once in this constructor.
        this.caption8 = caption8;
    }
}
