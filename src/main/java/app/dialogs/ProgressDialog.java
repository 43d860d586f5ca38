/*
 * A non-cancelable loading dialog with a title, subtitle, percentage and counter. The first show()
 * runs onCreate, which inflates the layout in setupView. setTexts and updateProgress write into
 * that binding through getBinding, so both throw if called before the dialog has been created.
 */
package app.dialogs;

import app.binding.LoadingStateBinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends Dialog {
    public LoadingStateBinding binding;
    public Function0 callback;

    public final LoadingStateBinding getBinding() {
        LoadingStateBinding loadingStateBinding = this.binding;
        if (loadingStateBinding != null) return loadingStateBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(LoadingStateBinding loadingStateBinding) {
        Intrinsics.checkNotNullParameter(loadingStateBinding, "<set-?>");
        this.binding = loadingStateBinding;
    }

    public ProgressDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void showWithCallback(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        try {
            // Any exception from show() is swallowed.
            show();
        } catch (Exception e) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    public final void setupView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoadingStateBinding loadingStateBinding = LoadingStateBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(loadingStateBinding, "inflate(...)");
        setBinding(loadingStateBinding);
        this.setContentView(this.getBinding().getRoot());
        Window window = this.getWindow();
        Intrinsics.checkNotNull(window);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        this.setCancelable(false);
    }


    @Override
    public void dismiss() {
        try {
            if (this.isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {

        }
    }

    public final void setTexts(String s, String s2) {
        Intrinsics.checkNotNullParameter(s, "title");
        Intrinsics.checkNotNullParameter(s2, "description");
        LoadingStateBinding loadingStateBinding = this.getBinding();
        loadingStateBinding.titleText.setText(s);
        loadingStateBinding.subtitleText.setText(s2);

    }

    public final void updateProgress(int progress, int max) {
        LoadingStateBinding loadingStateBinding = this.getBinding();
        // Float division, then truncation to an int: progress 3 of max 8 gives 37.5, shown as
        // "37%". With max 0, progress 0 gives NaN, which the cast turns into "0%", and a positive
        // progress gives infinity, which becomes Integer.MAX_VALUE.
        String percentageText = (int) ((float) progress / (float) max * 100) + "%";
        loadingStateBinding.captionText.setText(percentageText);
        // Max is set before progress because ProgressBar clamps progress to its current max; in
        // the other order a new value could be cut to the old maximum.
        loadingStateBinding.progressBar.setMax(max);
        loadingStateBinding.progressBar.setProgress(progress);
        // The counter shows the raw values, such as "3/8", whatever clamping the bar applies.
        loadingStateBinding.footerText.setText(progress + "/" + max);
    }

}
