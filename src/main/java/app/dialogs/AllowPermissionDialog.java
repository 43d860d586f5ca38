/*
 * A non-cancelable permission prompt built on a plain Dialog. showWithCallback stores the
 * callback, publishes the dialog in the static instance field and calls show(), whose first run
 * triggers onCreate to inflate the layout and wire the close and allow views. Allow persists the
 * grant through AppPreferences, raises the static allowed flag and passes true to the callback
 * before dismissing; close only dismisses. Other code can reach the open dialog and the allowed
 * flag through the companion or the static accessors.
 */
package app.dialogs;

import app.binding.TitleRowBinding;

import kotlin.Unit;

import app.lock.util.AppUtils;
import app.prefs.AppPreferences;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllowPermissionDialog extends Dialog {
    /**
     * Set on each showWithCallback and cleared only when a showing dialog is dismissed, so it
     * still points to this dialog if show() throws.
     */
    public static AllowPermissionDialog instance;
    public TitleRowBinding binding;
    public Function1 callback;

    /**
     * Throws UninitializedPropertyAccessException until setupView has run, which happens in
     * onCreate during the first show().
     */
    public final TitleRowBinding getBinding() {
        TitleRowBinding titleRowBinding = this.binding;
        if (titleRowBinding != null) return titleRowBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(TitleRowBinding titleRowBinding) {
        Intrinsics.checkNotNullParameter(titleRowBinding, "<set-?>");
        this.binding = titleRowBinding;
    }

    public AllowPermissionDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void showWithCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        instance = this;
        try {
            // Any exception from show() is swallowed; the callback and the instance field stay set
            // either way.
            show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    public final void setupView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TitleRowBinding titleRowBinding = TitleRowBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(titleRowBinding, "inflate(...)");
        setBinding(titleRowBinding);

        setContentView(getBinding().getRoot());
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window = this.getWindow();
        Intrinsics.checkNotNull(window);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the card spans the window width and is only
        // as tall as its content.
        window.setLayout(-1, -2);
        // With back and outside taps disabled, only the two wired views can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleRowBinding = getBinding();

        ImageView imageView = titleRowBinding.iconImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "btnClose");

        AppUtils.setOnClickCallback(imageView, new CloseClick());

        TextView textView = titleRowBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "btnAllow");

        AppUtils.setOnClickCallback(textView, new AllowClick());
    }

    @Override
    public void dismiss() {
        try {
            // The isShowing guard makes a second dismiss, or one before show, do nothing and leave
            // instance untouched.
            if (isShowing()) {
                instance = null;
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public static final AllowPermissionDialogCompanion companion = new AllowPermissionDialogCompanion(null);
    /**
     * Process-wide flag; within this class only the allow click sets it, and always to true.
     */
    public static boolean allowed = false;

    public final static class AllowPermissionDialogCompanion {

        public AllowPermissionDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final AllowPermissionDialog getInstance() {
            return AllowPermissionDialog.getInstance();
        }

        public final boolean isAllowed() {
            return AllowPermissionDialog.isAllowed();
        }

        public final void setAllowed(boolean allowedVal) {
            AllowPermissionDialog.setAllowed(allowedVal);
        }

        public AllowPermissionDialogCompanion() {
        }

    }

    /**
     * Asks for the service permission before a fragment locks an app. Allow stores it, so the
     * fragment's next lock goes through.
     */
    public static final void showServicePermission(Context context, Fragment fragment) {
        // Shows nothing when the fragment is not attached. The callback passed here ignores its
        // argument, so Allow takes effect only through the stored preference and the allowed flag.
        if (fragment.isAdded()) new AllowPermissionDialog(context).showWithCallback(it -> Unit.INSTANCE);
    }

    public static final AllowPermissionDialog getInstance() {
        return instance;
    }

    public static final boolean isAllowed() {
        return allowed;
    }

    public static final void setAllowed(boolean setAllowed) {
        allowed = setAllowed;
    }

    final class CloseClick extends Lambda implements Function1 {
        CloseClick() {
            super(1);
        }

        public void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            dismiss();
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    final class AllowClick extends Lambda implements Function1 {
        AllowClick() {
            super(1);
        }

        public void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The preference and flag are written before the callback runs and before dismiss, so
            // a callback that reads either already sees true.
            AppPreferences appPreferences = new AppPreferences(getContext());
            appPreferences.setServicePermissionAllowed(true);
            companion.setAllowed(true);
            if (callback != null) callback.invoke(true);
            dismiss();
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

}
