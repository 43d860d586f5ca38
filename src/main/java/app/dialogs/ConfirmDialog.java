/*
 * A yes/no dialog that reports the user's choice as a Boolean through a callback. showWithCallback
 * stores the callback and shows the dialog. The first show runs onCreate, which inflates the
 * layout in setupViews and then wires iconView to false and subtitleView to true. setTexts fills
 * the title, description and action label but needs the binding, so it works only after show().
 * Neither click dismisses, so the callback owner decides when to close the dialog.
 */
package app.dialogs;

import app.binding.FrameTextBinding2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends Dialog {
    public FrameTextBinding2 binding;
    public Function1<? super Boolean, Unit> callback;

    public ConfirmDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void showWithCallback(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        try {
            // Any exception from show() is swallowed, leaving the callback stored and the dialog
            // not shown.
            show();
        } catch (Exception e) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews must run first, because the click wiring below reads the binding it assigns.
        setupViews();

        FrameTextBinding2 frameTextBinding2 = this.binding;
        if (frameTextBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frameTextBinding2 = null;
        }

        // iconView answers false; subtitleView, which setTexts fills with the action label,
        // answers true.
        frameTextBinding2.iconView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onNoClicked(ConfirmDialog.this, it);
            }
        });
        frameTextBinding2.subtitleView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onYesClicked(ConfirmDialog.this, it);
            }
        });
    }

    public final void setupViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameTextBinding2 frameTextBinding2 = FrameTextBinding2.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(frameTextBinding2, "inflate(...)");
        this.binding = frameTextBinding2;
        if (frameTextBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frameTextBinding2 = null;
        }

        setContentView(frameTextBinding2.getRoot());

        Window window = this.getWindow();
        Intrinsics.checkNotNull(window);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        window = this.getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout(-1, -2);
        // Back presses and outside taps do not cancel, so an answer comes only from the two wired
        // views.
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

    public final void setTexts(String title, String description, String actionBtnText) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(actionBtnText, "actionBtnText");
        FrameTextBinding2 frameTextBinding2 = binding;
        // Before the first show() the binding is null, and this throws
        // UninitializedPropertyAccessException.
        if (frameTextBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frameTextBinding2 = null;
        }
        frameTextBinding2.titleView.setText(title);
        frameTextBinding2.badgeView.setText(description);
        frameTextBinding2.subtitleView.setText(actionBtnText);
    }

    public static final void onYesClicked(ConfirmDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only reports the choice; the dialog stays open until something calls dismiss.
        if (this$0.callback != null) this$0.callback.invoke(true);
    }

    public static final void onNoClicked(ConfirmDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.callback != null) this$0.callback.invoke(false);
    }

}
