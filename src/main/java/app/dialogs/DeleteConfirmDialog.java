/*
 * A dialog fragment that asks to confirm a delete. The cancel view just dismisses; the delete view
 * runs the stored action and then dismisses. companion.newInstance, or the static newInstance that
 * forwards to it, stores the action in the static deleteCallback and returns a new fragment. The
 * click handler reads that field only when tapped. Since the field is static, all instances share
 * one action, and it stays set after dismissal until another newInstance call replaces it.
 */
package app.dialogs;

import com.base.architecture.io.R;
import app.binding.AbstractInfoBinding;

import kotlin.Unit;

import app.di.BaseBindingDialogFragment;

import app.lock.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmDialog extends BaseBindingDialogFragment<AbstractInfoBinding> {
    /**
     * Shared by all instances, so a newer newInstance call replaces the action that an already
     * open dialog will run.
     */
    public static Function0 deleteCallback;
    public static final DeleteDialogCompanion companion;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_all_intruder_photos;
    }

    static {
        DeleteDialogCompanion companion2 = new DeleteDialogCompanion((DefaultConstructorMarker) null);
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
        ImageView imageView = ((AbstractInfoBinding) this.getBinding()).cancelBtnDialog;
        Intrinsics.checkNotNullExpressionValue(imageView, "cancelBtnDialog");

        // Cancel dismisses without running or clearing deleteCallback.
        AppUtils.setOnClickCallback(imageView, new CancelClick());

        TextView textView = ((AbstractInfoBinding) this.getBinding()).deleteBtnDialog;
        Intrinsics.checkNotNullExpressionValue(textView, "deleteBtnDialog");

        AppUtils.setOnClickCallback(textView, new DeleteClick());
    }

    /**
     * The Kotlin callers' entry: the same as companion.newInstance.
     */
    public static final DeleteConfirmDialog newInstance(Function0 action) {
        return companion.newInstance(action);
    }

    public static final Function0 getDeleteCallback() {
        return deleteCallback;
    }

    public static final void setDeleteCallback(Function0 action) {
        deleteCallback = action;
    }

    final class CancelClick extends Lambda implements Function1 {
        CancelClick() {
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

    final class DeleteClick extends Lambda implements Function1 {
        DeleteClick() {
            super(1);
        }

        public void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // A null field, as before any newInstance call or after setDeleteCallback(null), skips
            // the action but still dismisses.
            Function0 deleteCall = getDeleteCallback();
            if (deleteCall != null) deleteCall.invoke();
            dismiss();
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    public static final class DeleteDialogCompanion {
        public DeleteDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final DeleteConfirmDialog newInstance(Function0 action) {
            // A null action throws here before anything is stored, so a failed call leaves the
            // previous action in place.
            Intrinsics.checkNotNullParameter(action, "callback");
            setDeleteCallback(action);
            return new DeleteConfirmDialog();
        }

        public DeleteDialogCompanion() {
        }
    }
}
