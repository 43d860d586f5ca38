/*
 * Lets the user pick one of six limits (1, 2, 3, 4, 5 or 1000) and saves it as either the
 * max-tries value or the take-selfie-after value, depending on AppUtils.isMaxTriesMode(). On
 * creation the stored value for the current mode is read, the matching radio button is checked and
 * styled, the title is chosen, and click handlers are bound. A radio click saves the value, runs
 * the static onDismissCallback and closes the dialog; onDismiss also runs that callback. The
 * callback is set by the factory and shared by every instance.
 */
package app.dialogs;

import com.base.architecture.io.R;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import app.binding.RadioSettingsBinding;

import app.di.BaseBindingDialogFragment;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.lock.util.AppUtils;

import app.prefs.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

public final class SelfieLimitDialog
extends BaseBindingDialogFragment<RadioSettingsBinding> {
    /**
     * Static and shared by all instances; it is set by factory.create and never cleared in this
     * class, so it keeps the last callback given.
     */
    public static Function0 onDismissCallback;
    public static final SelfieLimitDialogFactory factory = new SelfieLimitDialogFactory(null);

    /**
     * The Kotlin callers' entry: the same as factory.create.
     */
    public static final SelfieLimitDialog newInstance(Function0 dismissCallback) {
        return factory.create(dismissCallback);
    }

    public static final void setOnDismissCallback(Function0 callback) {
        onDismissCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_intruder_limit;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs first, then the callback if one is set; a null field is skipped.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Function0 action = onDismissCallback;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.applyWindowAnimation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // When the fragment has no context, the whole setup is skipped: no button is pre-checked,
        // the title is not set and no click handlers are bound.
        Context context = this.getContext();
        if (context != null) {
            // The same mode flag picks the preference that selectLimit writes, so reads and writes
            // stay paired; each read passes 3 alongside the context.
            boolean isMaxTriesMode = AppUtils.isMaxTriesMode();
            // limit stays null when getLockerRepo returns null, and then no branch below matches.
            Integer limit = null;
            if (isMaxTriesMode) {
                AppPreferences repo = this.getLockerRepo();
                if (repo != null) {
                    limit = repo.getMaxTries(context, 3);
                }
            } else {
                AppPreferences repo = this.getLockerRepo();
                if (repo != null) {
                    limit = repo.getTakeSelfieAfterLimit(context, 3);
                }
            }
            Log.e((String)"SelfieLimit", (String)("onViewCreated: maxTries set " + limit));
            // Pre-select the stored limit; 1000 belongs to the last option.
            if (limit != null && limit == 1) {
                ((RadioSettingsBinding)this.getBinding()).radio1.setChecked(true);
                // highlightSelected is called next to setChecked so that the font and colours
                // follow the checked button.
                this.highlightSelected(1);
            } else if (limit != null && limit == 2) {
                ((RadioSettingsBinding)this.getBinding()).radio2.setChecked(true);
                this.highlightSelected(2);
            } else if (limit != null && limit == 3) {
                ((RadioSettingsBinding)this.getBinding()).radio3.setChecked(true);
                this.highlightSelected(3);
            } else if (limit != null && limit == 4) {
                ((RadioSettingsBinding)this.getBinding()).radio4.setChecked(true);
                this.highlightSelected(4);
            } else if (limit != null && limit == 5) {
                ((RadioSettingsBinding)this.getBinding()).radio5.setChecked(true);
                this.highlightSelected(5);
            } else if (limit != null && limit == 1000) {
                ((RadioSettingsBinding)this.getBinding()).radio1000.setChecked(true);
                // Any other stored value, for example 7, matches no branch: nothing is checked and
                // highlightSelected is not called.
                this.highlightSelected(1000);
            }
            Log.e((String)"SelfieLimit", (String)("onViewCreated: " + limit));
            // The title reads the mode flag again, so it matches the preference that was read
            // above.
            this.getBinding().titleText.setText((CharSequence)(AppUtils.isMaxTriesMode() ? this.getString(R.string.max_tries_title) : this.getString(R.string.selfie_limit_title)));
            ImageView imageView = this.getBinding().crossBtn;
            Intrinsics.checkNotNullExpressionValue(imageView, "crossBtn");
            AppUtils.setOnClickCallback(imageView, new Function1(){

                public final void handleClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Only the cross path clears the pending limit prompt; choosing a radio option
                    // goes through selectLimit, which leaves that flag as it is.
                    AppUtils.setLimitPromptPending(false);
                    SelfieLimitDialog.this.dismiss();
                }

                @Override
                public Object invoke(Object object) {
                    this.handleClick((View)object);
                    return Unit.INSTANCE;
                }
            });
            // Listeners are bound after pre-selection; the setChecked calls above are not clicks,
            // so they do not run selectLimit.
            this.bindClickListeners(context);
        }
    }

    /**
     * Writes the limit to the preference for the current mode, runs the dismiss callback, then
     * dismisses. If getLockerRepo returns null, nothing is saved, but the callback still runs and
     * the dialog still closes.
     */
    public final void selectLimit(Context context, int limit) {
        if (AppUtils.isMaxTriesMode()) {
            AppPreferences repo = this.getLockerRepo();
            if (repo != null) {
                repo.setMaxTries(context, limit);
            }
        } else {
            AppPreferences repo = this.getLockerRepo();
            if (repo != null) {
                repo.setTakeSelfieAfterLimit(context, limit);
            }
        }
        Function0 action = onDismissCallback;
        if (action != null) {
            action.invoke();
        }
        this.dismiss();
    }

    /**
     * Each button is tied to a fixed value, radio1 to radio5 giving 1 to 5 and radio1000 giving
     * 1000; mContext is captured by every handler.
     */
    public final void bindClickListeners(final Context mContext) {
        this.getBinding().radio1.setOnClickListener(view -> bindClickListeners$lambda$1$lambda$0(this, mContext, view));
        this.getBinding().radio2.setOnClickListener(view -> bindClickListeners$lambda$2(this, mContext, view));
        this.getBinding().radio3.setOnClickListener(view -> bindClickListeners$lambda$3(this, mContext, view));
        this.getBinding().radio4.setOnClickListener(view -> bindClickListeners$lambda$4(this, mContext, view));
        this.getBinding().radio5.setOnClickListener(view -> bindClickListeners$lambda$5(this, mContext, view));
        this.getBinding().radio1000.setOnClickListener(view -> bindClickListeners$lambda$6(this, mContext, view));
    }

    /**
     * Each of these static handlers checks its captured arguments and passes one constant to
     * selectLimit; this one passes 1.
     */
    public static final void bindClickListeners$lambda$1$lambda$0(SelfieLimitDialog this$0, Context mContext, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(mContext, "$mContext");
        this$0.selectLimit(mContext, 1);
    }

    public static final void bindClickListeners$lambda$2(SelfieLimitDialog this$0, Context mContext, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(mContext, "$mContext");
        this$0.selectLimit(mContext, 2);
    }

    public static final void bindClickListeners$lambda$3(SelfieLimitDialog this$0, Context mContext, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(mContext, "$mContext");
        this$0.selectLimit(mContext, 3);
    }

    public static final void bindClickListeners$lambda$4(SelfieLimitDialog this$0, Context mContext, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(mContext, "$mContext");
        this$0.selectLimit(mContext, 4);
    }

    public static final void bindClickListeners$lambda$5(SelfieLimitDialog this$0, Context mContext, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(mContext, "$mContext");
        this$0.selectLimit(mContext, 5);
    }

    /**
     * The last button saves 1000, the value that highlightSelected and the pre-selection treat
     * specially.
     */
    public static final void bindClickListeners$lambda$6(SelfieLimitDialog this$0, Context mContext, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(mContext, "$mContext");
        this$0.selectLimit(mContext, 1000);
    }

    /**
     * Walks the six buttons in order with 1-based positions and gives the matching one the active
     * font, text colour and tint, and the rest the inactive ones. For example, selectedValue 3
     * makes radio3 active because its position is 3. For 1000 no position matches, so the identity
     * test picks radio1000; selectedValue 6 also makes radio1000 active, because it sits at
     * position 6.
     */
    public final void highlightSelected(int selectedValue) {
        Context context = this.getContext();
        // Without a context nothing is restyled.
        if (context != null) {
            Typeface inactiveTypeface = ResourcesCompat.getFont(context, R.font.poppins_regular);
            int inactiveTextColor = ContextCompat.getColor(context, R.color.text_inactive);
            ColorStateList inactiveTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.option_text));
            Intrinsics.checkNotNullExpressionValue(inactiveTint, "valueOf(...)");
            // The order of this array sets the positions compared with selectedValue for values 1
            // to 5, so reordering it moves the highlight.
            RadioButton[] radioButtons = new RadioButton[]{this.getBinding().radio1, this.getBinding().radio2, this.getBinding().radio3, this.getBinding().radio4, this.getBinding().radio5, this.getBinding().radio1000};
            int index = 0;
            for (Object object : CollectionsKt.listOf((Object[])radioButtons)) {
                int position = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                RadioButton radioButton = (RadioButton)object;
                // Buttons 1..5 match their position; 1000 is the last button.
                if (position == selectedValue || selectedValue == 1000 && Intrinsics.areEqual((Object)radioButton, (Object)this.getBinding().radio1000)) {
                    // The active font and colours are looked up inside the loop, only for the
                    // button that matches.
                    Typeface activeTypeface = ResourcesCompat.getFont(context, R.font.poppins_medium);
                    int activeTextColor = ContextCompat.getColor(context, R.color.option_text);
                    ColorStateList activeTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.accent_active));
                    Intrinsics.checkNotNullExpressionValue(activeTint, "valueOf(...)");
                    radioButton.setTextColor(activeTextColor);
                    radioButton.setTypeface(activeTypeface);
                    radioButton.setButtonTintList(activeTint);
                } else {
                    radioButton.setTextColor(inactiveTextColor);
                    radioButton.setTypeface(inactiveTypeface);
                    radioButton.setButtonTintList(inactiveTint);
                }
                // index becomes the current position, so the next button gets position + 1.
                index = position;
            }
        }
    }

    public static final class SelfieLimitDialogFactory {
        public SelfieLimitDialogFactory() {
        }

        /**
         * The callback must be non-null; it is stored statically before the instance is built, and
         * a later create replaces it for any dialog still showing.
         */
        public final SelfieLimitDialog create(Function0 dismissCallback) {
            Intrinsics.checkNotNullParameter(dismissCallback, "dismissCallback");
            SelfieLimitDialog.setOnDismissCallback(dismissCallback);
            return new SelfieLimitDialog();
        }

        /**
         * The marker argument is ignored; this only forwards to the no-argument constructor.
         */
        public SelfieLimitDialogFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
