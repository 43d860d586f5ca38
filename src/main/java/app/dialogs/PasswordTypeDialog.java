/*
 * A dialog for choosing between PIN and pattern as the lock type, reporting the choice as an int
 * mode through a callback. The constructor records the current type string and which types are
 * already enabled. The first show() runs onCreate, which copies the type into selectedType and
 * calls initDialog. initDialog picks the label of the confirm view, preselects one option and
 * wires the views: the pin and pattern views set mode and relabel the confirm view, the confirm
 * view dismisses and then passes mode to the callback, and the cancel view only dismisses.
 */
package app.dialogs;

import com.base.architecture.io.R;
import app.binding.FrameItemBinding;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

import app.lock.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordTypeDialog extends Dialog {
    public boolean pinEnabled;
    public boolean patternEnabled;
    public Function1 callback;
    /**
     * Compared against "pin" and "pattern"; any other value preselects pattern.
     */
    public String passwordTypes;
    public String selectedType;
    // 1 = PIN, 0 = pattern
    public int mode;
    public boolean initialPinEnabled;
    public boolean initialPatternEnabled;
    public FrameItemBinding binding;

    public PasswordTypeDialog(Context context, String passwordTypes, boolean pinEnabled, boolean patternEnabled) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(passwordTypes, "passwordTypes");
        this.passwordTypes = passwordTypes;
        this.pinEnabled = pinEnabled;
        this.patternEnabled = patternEnabled;
        // Only the value until onCreate; initDialog overwrites it from selectedType.
        this.mode = 1;
        this.selectedType = "";
    }

    public final void showWithCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        // show() is not wrapped in a try here, so its exceptions reach the caller.
        show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken once at creation; the click handlers change mode, not selectedType.
        this.selectedType = this.passwordTypes;
        this.initialPinEnabled = pinEnabled;
        this.initialPatternEnabled = patternEnabled;
        initDialog();
    }

    @Override
    public void dismiss() {
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception ex) {

        }
    }

    public final void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FrameItemBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout(-1, -2);
        setCancelable(false);
        FrameItemBinding binding = this.binding;
        Log.d("TAG", "initDialog: pinpinpinpin " + selectedType);
        // The label offers to switch when the type that is not selected is already enabled, or
        // when both are; otherwise it offers to create the selected type. Example: pinEnabled
        // true, patternEnabled false, selectedType "pin": the first three tests fail and the
        // fourth picks create_pin; with "pattern" the third picks switch_lock_type. A selectedType
        // that is neither string, with at most one type enabled, matches no branch and keeps the
        // layout's text.
        if (pinEnabled && patternEnabled) {
            TextView textView = binding.timeView;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setText(AppUtils.getStringResource(context, R.string.switch_lock_type));
        } else if (patternEnabled && selectedType.equals("pin")) {
            binding.timeView.setText(AppUtils.getStringResource(getContext(), R.string.switch_lock_type));
        } else if (pinEnabled && selectedType.equals("pattern")) {
            binding.timeView.setText(AppUtils.getStringResource(getContext(), R.string.switch_lock_type));
        } else if (!patternEnabled && selectedType.equals("pin")) {
            binding.timeView.setText(AppUtils.getStringResource(getContext(), R.string.create_pin));
        } else if (!pinEnabled && selectedType.equals("pattern")) {
            binding.timeView.setText(AppUtils.getStringResource(getContext(), R.string.create_pattern));

        }

        // Only the exact string "pin" preselects PIN with mode 1; every other value sets mode 0
        // and highlights pattern.
        if (selectedType.equals("pin")) {
            mode = 1;

            TextView textView = binding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(textView, "pin");
            TextView textView2 = binding.titleView;
            Intrinsics.checkNotNullExpressionValue(textView2, "pattern");
            setButtonStyles(textView, textView2);
        } else {
            mode = 0;
            Log.d("TAG", "initDialog: pinpinpinpin "+mode);
            TextView textView2 = binding.titleView;
            Intrinsics.checkNotNullExpressionValue(textView2, "pattern");
            TextView textView = binding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(textView, "pin");
            setButtonStyles(textView2, textView);
        }

        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPinClicked(PasswordTypeDialog.this, binding, view);
            }
        });
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPatternClicked(PasswordTypeDialog.this, binding, view);
            }
        });
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClicked(PasswordTypeDialog.this, view);
            }
        });
        TextView textView = binding.timeView;
        Intrinsics.checkNotNullExpressionValue(textView, "setPassword");
        // timeView serves as both the label and the confirm button.
        AppUtils.setOnClickCallback(textView, new CallbackClick());
    }

    final class CallbackClick extends Lambda implements Function1 {
        CallbackClick() {
            super(1);
        }

        public void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Dismisses first, so the dialog is already closing when the callback receives mode,
            // boxed as an Integer.
            dismiss();
            if (callback != null) {
                callback.invoke(mode);
            }
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    public static final void onPinClicked(PasswordTypeDialog this_applyType, FrameItemBinding binding, View view) {
        Intrinsics.checkNotNullParameter(this_applyType, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");

        PasswordTypeDialog passwordTypeDialog = this_applyType;
        // The label depends only on patternEnabled: picking PIN offers a switch when a pattern
        // exists and PIN creation otherwise, whatever type the dialog opened with.
        passwordTypeDialog.mode = 1;
        if (passwordTypeDialog.patternEnabled) {
            TextView textView = binding.timeView;
            Context context = passwordTypeDialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setText(AppUtils.getStringResource(context, R.string.switch_lock_type));
        } else {
            TextView textView = binding.timeView;
            Context context = passwordTypeDialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setText(AppUtils.getStringResource(context, R.string.create_pin));
        }
        TextView textView3 = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView3, "pin");
        TextView textView4 = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(textView4, "pattern");
        this_applyType.setButtonStyles(textView3, textView4);
    }

    /**
     * The first view gets the medium font and the selected marker as its left drawable, the second
     * gets the regular font and the unselected marker. The argument order decides which option
     * looks chosen.
     */
    public final void setButtonStyles(TextView text1, TextView text2) {
        Intrinsics.checkNotNullParameter(text1, "textView");
        Intrinsics.checkNotNullParameter(text2, "text2");
        text1.setTextAppearance(R.style.fontmedium);
        text2.setTextAppearance(R.style.fontregular);
        text1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_option_selected), null, null, null);
        text2.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_option_unselected), null, null, null);
    }

    public static final void onPatternClicked(PasswordTypeDialog this_applyType, FrameItemBinding binding, View view) {
        Intrinsics.checkNotNullParameter(this_applyType, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        PasswordTypeDialog passwordTypeDialog = this_applyType;
        // Mirrors onPinClicked: mode 0, and the label depends only on pinEnabled.
        passwordTypeDialog.mode = 0;
        if (passwordTypeDialog.pinEnabled) {
            TextView textView = binding.timeView;
            Context context = passwordTypeDialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setText(AppUtils.getStringResource(context, R.string.switch_lock_type));
        } else {
            TextView textView = binding.timeView;
            Context context = passwordTypeDialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setText(AppUtils.getStringResource(context, R.string.create_pattern));
        }
        TextView textView3 = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(textView3, "pattern");
        TextView textView4 = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView4, "pin");
        this_applyType.setButtonStyles(textView3, textView4);
    }

    public static final void onCancelClicked(PasswordTypeDialog this_applyType, View view) {
        Intrinsics.checkNotNullParameter(this_applyType, "this$0");
        // Closes without calling the callback, so a cancel gives the caller no result.
        this_applyType.dismiss();
    }

}
