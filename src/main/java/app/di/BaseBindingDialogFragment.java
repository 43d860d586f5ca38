/*
 * Base dialog fragment that inflates a data-binding layout chosen by the subclass, keeps the
 * binding for subclasses, and shows the dialog full-width on a transparent background.
 * onCreateView stores the binding before returning its root, so getBinding works from then on and
 * throws before that. An AppPreferences object is built lazily from the fragment's context.
 * Cancelling or dismissing clears the shared dialog-shown flag in AppUtils, and pausing dismisses
 * the dialog, so it does not outlive the fragment leaving the foreground.
 */
package app.di;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.base.architecture.io.R;

import app.lock.util.AppUtils;
import app.prefs.AppPreferences;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    /**
     * Holds the inflated binding; it is set only by setBinding, which onCreateView calls.
     */
    public ViewDataBinding binding;
    // Created on first use; null while the fragment has no context.
    public final Lazy lockerRepoLazy = LazyKt.lazy(new Function0<AppPreferences>() {
        @Override
        public final AppPreferences invoke() {
            // The first call to getLockerRepo runs this; if the fragment had no context then, the
            // null result is cached and returned on every later call.
            Context context = BaseBindingDialogFragment.this.getContext();
            if (context != null) {
                return new AppPreferences(context);
            }
            return null;
        }
    });

    /**
     * Subclasses return the layout resource that onCreateView inflates with DataBindingUtil.
     */
    public abstract int getLayoutId();

    /**
     * Casts the stored binding to the subclass's binding type; before onCreateView has run it
     * throws the uninitialized-property exception naming "binding".
     */
    @SuppressWarnings("unchecked")
    public final T getBinding() {
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return (T) currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final AppPreferences getLockerRepo() {
        return (AppPreferences) this.lockerRepoLazy.getValue();
    }

    public final void setBinding(ViewDataBinding newBinding) {
        Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
        this.binding = newBinding;
    }

    /**
     * Applies the slide-from-top animation style; it does nothing while there is no dialog or
     * window, so call it once the dialog exists.
     */
    public final void applyWindowAnimation() {
        Window window;
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setWindowAnimations(R.style.AppTheme_SlideFromTop);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The flag is reset in both onCancel and onDismiss, so it ends up false whichever way the
        // dialog closes.
        AppUtils.setDialogShown(false);
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, getLayoutId(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        return getBinding().getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        AppUtils.setDialogShown(false);
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on every pause removes the dialog when another activity covers it or the app
        // goes to the background; onDismiss then resets the dialog-shown flag.
        dismiss();
    }

    @Override
    public void onResume() {
        Window dialogWindow;
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        // Reads the window layout params, or null when there is no dialog or window yet.
        WindowManager.LayoutParams attributes = (dialog == null || (dialogWindow = dialog.getWindow()) == null) ? null : dialogWindow.getAttributes();
        getResources().getDimensionPixelSize(R.dimen.dp_100);
        if (attributes != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width and
            // its height fits the content.
            attributes.width = -1;
            attributes.height = -2;
        }
        Dialog currentDialog = getDialog();
        if (currentDialog != null && (window = currentDialog.getWindow()) != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }
}
