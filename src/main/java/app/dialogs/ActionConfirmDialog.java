/*
 * Shows a confirmation card as a dialog fragment with two clickable views: one only closes it, the
 * other runs a stored action and then closes it. Callers build it through companion.newInstance,
 * which puts the action in the static actionCallback before constructing the fragment.
 * onViewCreated wires the clicks, and the check click reads that static field only when it is
 * tapped. Because the action lives in a static field, every instance shares it, and it outlives
 * dismissal until the next newInstance call replaces it.
 */
package app.dialogs;

import com.base.architecture.io.R;
import app.binding.CardBindingBase;

import kotlin.Unit;

import app.di.BaseBindingDialogFragment;

import app.lock.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ActionConfirmDialog extends BaseBindingDialogFragment<CardBindingBase> {
    /**
     * Static, so the latest newInstance call decides what every open instance runs; dismissing a
     * dialog does not clear it.
     */
    public static Function0 actionCallback;
    public static final ActionDialogCompanion companion;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_intruder_detected;
    }

    static {
        ActionDialogCompanion companion2 = new ActionDialogCompanion((DefaultConstructorMarker) null);
        companion = companion2;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowAnimation();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ImageView imageView = ((CardBindingBase) this.getBinding()).iconImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "crossBtn");

        // Tapping iconImage only dismisses; the stored action is not run.
        AppUtils.setOnClickCallback(imageView, new CrossClick());

        TextView textView = ((CardBindingBase) this.getBinding()).titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "checkBtn");

        AppUtils.setOnClickCallback(textView, new CheckClick());
    }

    public static final Function0 getActionCallback() {
        return actionCallback;
    }

    public static final void setActionCallback(Function0 action) {
        actionCallback = action;
    }

    final class CrossClick extends Lambda implements Function1 {
        CrossClick() {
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

    final class CheckClick extends Lambda implements Function1 {
        CheckClick() {
            super(1);
        }

        public void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Read at click time, not at creation, so a newInstance call made while this dialog is
            // open changes what this click runs. The action runs before dismiss is called.
            Function0 actionCall = getActionCallback();
            if (actionCall != null) actionCall.invoke();
            dismiss();
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    public static final class ActionDialogCompanion {
        public ActionDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final ActionConfirmDialog newInstance(Function0 action) {
            Intrinsics.checkNotNullParameter(action, "callback");
            // The action goes into the static field, not into the fragment's arguments, so the
            // returned fragment holds no reference to it.
            setActionCallback(action);
            return new ActionConfirmDialog();
        }

        public ActionDialogCompanion() {
        }
    }
}
