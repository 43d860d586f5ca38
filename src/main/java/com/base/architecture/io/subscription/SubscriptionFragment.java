/*
 * Shows the premium subscription screen, fills in its trial and price text from
 * InAppPremiumViewModel, and wires up its buttons. onViewCreated logs analytics, reads the
 * fromSecurityQuestion argument, marks the screen as shown in preferences, and binds the back,
 * continue, privacy-policy and manage-subscription actions. Both back paths end in navigateBack,
 * which chooses the exit route from that argument. HideNativeAdAction and ContinueButtonBinder are
 * handed to AppUtils.runIfFragmentMainActivity and cast their argument to MainActivity. The
 * continue button starts the monthly purchase with that activity.
 */
package com.base.architecture.io.subscription;

import app.binding.AbstractSummaryBinding;

import kotlin.Unit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.lock.util.TextViewUtils;

import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.main_data.MainViewModel;
import com.base.architecture.io.ui.activity.MainActivity;
import com.google.android.material.textview.MaterialTextView;

import app.lock.util.AppUtils;
import app.lock.util.FileShareUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;
import analytics.Analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.di.BaseFragment;
import app.prefs.AppPreferences;

public final class SubscriptionFragment extends BaseFragment<AbstractSummaryBinding, MainViewModel> {

    /**
     * Read from the arguments in onViewCreated. It decides in navigateBack whether to relaunch
     * MainActivity or to move within the navigation graph.
     */
    public boolean fromSecurityQuestion;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscription;
    }

    @Override
    public String getScreenName() {
        return "Subscription Screen";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the host's native ad is hidden again each
        // time the screen comes back to the front.
        AppUtils.runIfFragmentMainActivity(this, HideNativeAdAction.instance);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Analytics.INSTANCE.event("premium_screen_shown").log("premium_screen_subscription_shown");

        Bundle arguments = getArguments();
        // A missing bundle and a missing key both give false, so an ordinary navigation returns to
        // settings.
        this.fromSecurityQuestion = arguments != null ? arguments.getBoolean("fromSecurityQuestion") : false;

        // The system back press and the on-screen back image log different analytics events, but
        // both call navigateBack, so they leave the screen the same way.
        setOnBackPressed(new Function0() {
            @Override
            public Object invoke() {
                onBackPressed();
                return Unit.INSTANCE;
            }

            public final void onBackPressed() {
                Analytics.INSTANCE.event("premium_screen_dismissed_backpress").log("premium_screen_dismissed_by_backpress");
                SubscriptionFragment.this.navigateBack();
            }
        });

        // Records that the subscription screen has been shown; this is skipped without error when
        // preferences are unavailable.
        AppPreferences prefs = getSharedPreferences();
        if (prefs != null) {
            prefs.setSubscriptionScreenShown(true);
        }

        AbstractSummaryBinding binding = getViewDataBinding();
        ImageView imageView3 = binding.imageView3;
        Intrinsics.checkNotNullExpressionValue(imageView3, "imageView3");
        AppUtils.setOnClickCallback(TextViewUtils.prepareClickable(imageView3), new Function1() {
            public final void onBackButtonClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.INSTANCE.event("premium_screen_dismissed_back_button").log("premium_screen_dismissed_by_back_button");
                SubscriptionFragment.this.navigateBack();
            }

            @Override
            public Object invoke(Object o) {
                onBackButtonClick((View)o);
                return Unit.INSTANCE;
            }
        });

        // getPrice is not cached, so the log, the empty check and the trial text each query the
        // billing manager again.
        Log.e("CHECK_PRICE", "onViewCreated: " + getInAppPremiumViewModel().getPrice());
        // An empty trial duration picks the no-trial message. Otherwise the duration goes between
        // prefix and suffix with single spaces. For example, prefix "Try", duration "3 days" and
        // suffix "free" give "Try 3 days free".
        if (getInAppPremiumViewModel().getPrice().length() == 0) {
            binding.tvTrialInfo.setText(getStringOrEmpty(R.string.subscription_no_trial));
        } else {
            binding.tvTrialInfo.setText(getStringOrEmpty(R.string.subscription_trial_prefix) + " " + getInAppPremiumViewModel().getPrice() + " " + getStringOrEmpty(R.string.subscription_trial_suffix));
        }

        // A space is added after the prefix but none before the suffix, so any separator before it
        // must be part of the suffix string.
        binding.tvPriceInfo.setText(getStringOrEmpty(R.string.subscription_price_prefix) + " " + getInAppPremiumViewModel().getOriginalPrice() + getStringOrEmpty(R.string.subscription_price_suffix));

        MaterialTextView view2 = binding.tvPrivacyPolicy;
        Intrinsics.checkNotNullExpressionValue(view2, "tvPrivacyPolicy");
        FileShareUtilsKt.strikeThrough(view2);

        MaterialTextView view3 = binding.tvManageSubscription;
        Intrinsics.checkNotNullExpressionValue(view3, "tvManageSubscription");
        FileShareUtilsKt.strikeThrough(view3);

        // The continue button is bound only through this host check, because ContinueButtonBinder
        // needs the MainActivity to launch the purchase.
        AppUtils.runIfFragmentMainActivity(this, new ContinueButtonBinder(binding, this));

        MaterialTextView view4 = binding.tvPrivacyPolicy;
        Intrinsics.checkNotNullExpressionValue(view4, "tvPrivacyPolicy");
        AppUtils.setOnClickCallback(view4, new Function1() {
            public final void onPrivacyPolicyClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // getActivity is null once the fragment is detached, so a click that arrives then
                // is ignored.
                FragmentActivity activity = SubscriptionFragment.this.getActivity();
                if (activity != null) {
                    AppUtils.openPrivacyPolicy(activity);
                }
            }

            @Override
            public Object invoke(Object o) {
                onPrivacyPolicyClick((View)o);
                return Unit.INSTANCE;
            }
        });

        MaterialTextView view5 = binding.tvManageSubscription;
        Intrinsics.checkNotNullExpressionValue(view5, "tvManageSubscription");
        AppUtils.setOnClickCallback(view5, new Function1() {
            public final void onManageSubscriptionClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // As with the privacy link, a click while detached does nothing.
                FragmentActivity activity = SubscriptionFragment.this.getActivity();
                if (activity != null) {
                    FileShareUtilsKt.openSubscriptions(activity);
                }
            }

            @Override
            public Object invoke(Object o) {
                onManageSubscriptionClick((View)o);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Leaves the screen. When it was opened from the security-question flow, it starts
     * MainActivity and finishes the current activity; if the activity is already gone, nothing
     * happens. Otherwise it navigates to the settings destination through the fragment's
     * NavController.
     */
    public final void navigateBack() {
        if (this.fromSecurityQuestion) {
            Activity activity = getActivity();
            if (activity != null) {
                startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.navigation_settings);
        }
    }

    /**
     * Stateless action kept as one shared instance and passed again on every resume. invoke casts
     * its argument to MainActivity, so it must only receive that type.
     */
    public static final class HideNativeAdAction extends Lambda implements Function1 {
        public static final HideNativeAdAction instance = new HideNativeAdAction();

        public HideNativeAdAction() {
            super(1);
        }

        public final void openMain(MainActivity it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.hideNativeAd();
        }

        @Override
        public Object invoke(Object o) {
            openMain((MainActivity)o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the binding and fragment until it receives the MainActivity. It then attaches the
     * continue-button listener, which captures that activity for the later purchase call.
     */
    public static final class ContinueButtonBinder extends Lambda implements Function1 {
        public final AbstractSummaryBinding binding;
        public final SubscriptionFragment fragment;

        public ContinueButtonBinder(AbstractSummaryBinding binding, SubscriptionFragment fragment) {
            super(1);
            this.binding = binding;
            this.fragment = fragment;
        }

        public final void bindContinueButton(MainActivity mActivity) {
            Intrinsics.checkNotNullParameter(mActivity, "mActivity");
            TextView btnContinueSubs = this.binding.btnContinueSubs;
            Intrinsics.checkNotNullExpressionValue(btnContinueSubs, "btnContinueSubs");
            AppUtils.setOnClickCallback(TextViewUtils.prepareClickable(btnContinueSubs), new ContinueClickAction(this.fragment, mActivity));
        }

        @Override
        public Object invoke(Object o) {
            bindContinueButton((MainActivity)o);
            return Unit.INSTANCE;
        }

        /**
         * On each continue click, logs an analytics event and starts the monthly purchase through
         * the fragment's view model, using the activity captured at binding time.
         */
        public static final class ContinueClickAction extends Lambda implements Function1 {
            public final SubscriptionFragment fragment;
            public final MainActivity activity;

            public ContinueClickAction(SubscriptionFragment fragment, MainActivity mainActivity) {
                super(1);
                this.fragment = fragment;
                this.activity = mainActivity;
            }

            public final void onContinueClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.INSTANCE.event("premium_screen_continue_btn_click").log("premium_screen_continue_button_clicked");
                // Uses the activity captured when the button was bound, not whatever getActivity
                // returns now.
                this.fragment.getInAppPremiumViewModel().purchaseMonthly(this.activity);
            }

            @Override
            public Object invoke(Object o) {
                onContinueClick((View)o);
                return Unit.INSTANCE;
            }
        }
    }
}
