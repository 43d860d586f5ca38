/*
 * Holds one final reference per view of a content layout as a ViewDataBinding subclass. Subclasses
 * look the views up and pass them in, and callers read them as fields. The constructor gives the
 * binding component, root and id to ViewDataBinding, then stores each view argument in a field by
 * position. Nothing here changes a field after construction, so every reference stays fixed for
 * the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Declared abstract, so a concrete subclass must supply the ViewDataBinding methods for rebinding
 * and variables, and must pass every view through the constructor.
 */
public abstract class AbstractContentBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backArrow;
    public final MaterialButton btnStartSplash;
    public final TextView changePassword;
    public final TextView chosePasswordtType;
    public final TextView feedback;
    public final TextView fingerprintDivider;
    public final TextView fingureUnlock;
    public final TextView lockNewApp;
    /**
     * This is the only animation view among the fields; it receives the animationView argument.
     */
    public final LottieAnimationView lockunlockid;
    public final TextView materialTextView;
    public final TextView privacyPolicy;
    public final TextView rateUs;
    public final TextView securityQuestion;
    public final TextView selectLanguage;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final TextView shareapp;
    public final TextView systemUi;
    public final View divider1;
    public final TextView summaryView;
    public final TextView summaryValueView;
    public final TextView extraView;
    public final TextView extra2View;
    public final TextView unistallProtect;
    public final TextView unlockLimit;
    public final View view;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final View divider7;
    public final View divider8;
    public final View divider9;
    public final View divider10;
    public final View divider11;
    public final View divider12;

    /**
     * Arguments are matched by position, not by name. Many of them share the TextView or View
     * type, so two swapped arguments would still compile and would put a view in the wrong field.
     */
    public AbstractContentBinding(Object bindingComponent, View root, int viewId,
                                  ImageView iconView, MaterialButton actionButton, TextView titleView, TextView subtitleView,
                                  TextView primaryValueView, TextView secondaryValueView, TextView tertiaryValueView,
                                  TextView quaternaryValueView, LottieAnimationView animationView, TextView timeView,
                                  TextView dateView, TextView countView, TextView statusView, TextView labelView,
                                  ConstraintLayout headerLayout, ConstraintLayout footerLayout, TextView caption1View,
                                  TextView caption2View, View divider1, TextView summaryView, TextView summaryValueView,
                                  TextView extraView, TextView extra2View, TextView extra3View, TextView extra4View,
                                  View divider2, View divider3, View divider4, View divider5, View divider6,
                                  View divider7, View divider8, View divider9, View divider10, View divider11,
                                  View divider12) {
        // ViewDataBinding is built first and keeps the component, root and id before any view
        // field is set.
        super(bindingComponent, root, viewId);
        // Parameter names differ from field names. Each argument goes to the field in the same
        // place in the list, so titleView becomes changePassword, subtitleView becomes
        // chosePasswordtType and divider2 becomes view.
        this.backArrow = iconView;
        this.btnStartSplash = actionButton;
        this.changePassword = titleView;
        this.chosePasswordtType = subtitleView;
        this.feedback = primaryValueView;
        this.fingerprintDivider = secondaryValueView;
        this.fingureUnlock = tertiaryValueView;
        this.lockNewApp = quaternaryValueView;
        this.lockunlockid = animationView;
        this.materialTextView = timeView;
        this.privacyPolicy = dateView;
        this.rateUs = countView;
        this.securityQuestion = statusView;
        this.selectLanguage = labelView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.shareapp = caption1View;
        this.systemUi = caption2View;
        this.divider1 = divider1;
        this.summaryView = summaryView;
        this.summaryValueView = summaryValueView;
        this.extraView = extraView;
        this.extra2View = extra2View;
        this.unistallProtect = extra3View;
        this.unlockLimit = extra4View;
        this.view = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.divider12 = divider12;
    }
}
