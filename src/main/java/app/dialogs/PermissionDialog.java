/*
 * Shows a permission prompt whose allow button runs a callback kept in a static field and then
 * closes the dialog, while the cross button only closes it. PermissionDialogFactory.create must be
 * called first, because it stores the callback before it builds the fragment. The callback
 * outlives configuration changes and is cleared once the dialog is really destroyed, so a later
 * create is needed to arm it again.
 */
package app.dialogs;

import com.base.architecture.io.R;
import app.binding.PermissionDialogBinding;

import app.di.BaseBindingDialogFragment;

import kotlin.Unit;

import app.lock.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PermissionDialog
extends BaseBindingDialogFragment<PermissionDialogBinding> {
    /**
     * Static, so it is shared by all instances; cleared when a dialog is finally destroyed. The
     * latest create call wins.
     */
    public static Function0 onAllowCallback;
    /**
     * The only shown way to build the dialog; callers get the instance from factory.create instead
     * of calling the constructor.
     */
    public static final PermissionDialogFactory factory = new PermissionDialogFactory(null);

    public static final Function0 getOnAllowCallback() {
        return onAllowCallback;
    }

    public static final void setOnAllowCallback(Function0 action) {
        onAllowCallback = action;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_storage_permission_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.applyWindowAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the activity is only being recreated (for example on rotation), the callback is kept
        // so the recreated dialog's allow button still works; without this check, rotating would
        // null the callback and allow would then just dismiss.
        if (this.getActivity() == null || !this.getActivity().isChangingConfigurations()) {
            PermissionDialog.setOnAllowCallback(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = this.getBinding().crossBtn;
        Intrinsics.checkNotNullExpressionValue(imageView, "crossBtn");
        // The cross button never runs the callback; it only dismisses.
        AppUtils.setOnClickCallback(imageView, new Function1(){

            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PermissionDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object object) {
                this.handleClick((View)object);
                return Unit.INSTANCE;
            }
        });
        TextView textView = this.getBinding().allowBtn;
        Intrinsics.checkNotNullExpressionValue(textView, "allowBtn");
        AppUtils.setOnClickCallback(textView, new Function1(){

            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The static field is read at click time, so the callback from the latest create
                // runs, even if that call came after this dialog was shown; if it was already
                // cleared, the click just dismisses.
                Function0 callback = PermissionDialog.getOnAllowCallback();
                if (callback != null) {
                    callback.invoke();
                }
                PermissionDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object object) {
                this.handleClick((View)object);
                return Unit.INSTANCE;
            }
        });
    }

    public static final class PermissionDialogFactory {
        public PermissionDialogFactory() {
        }

        /**
         * The callback must be non-null; storing it replaces any earlier one, including one that
         * another dialog still on screen would run.
         */
        public final PermissionDialog create(Function0 callback) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            PermissionDialog.setOnAllowCallback(callback);
            return new PermissionDialog();
        }

        /**
         * The marker argument is ignored; this only forwards to the no-argument constructor.
         */
        public PermissionDialogFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
