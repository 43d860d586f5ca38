package app.dialogs;

import app.binding.PermissionDialogBinding;

import app.di.BaseBindingDialogFragment;

import U7.F_2;

import app.lock.util.AppUtils;

import h8.a_2;
import h8.l_2;

import i8.j_2;
import i8.s_2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The cross button only dismisses. The allow button runs the allow callback first and then
 * dismisses.
 */
public final class PermissionDialog
extends BaseBindingDialogFragment<PermissionDialogBinding> {
    /**
     * Static, so it is shared by all instances; cleared when a dialog is finally destroyed. The
     * latest create call wins.
     */
    public static a_2 onAllowCallback;
    public static final PermissionDialogFactory factory = new PermissionDialogFactory(null);

    public static final a_2 getOnAllowCallback() {
        return onAllowCallback;
    }

    public static final void setOnAllowCallback(a_2 action) {
        onAllowCallback = action;
    }

    @Override
    public int getLayoutId() {
        return 2131558538;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.applyWindowAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.getActivity() == null || !this.getActivity().isChangingConfigurations()) {
            PermissionDialog.setOnAllowCallback(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        s_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = this.getBinding().crossBtn;
        s_2.e(imageView, "crossBtn");
        AppUtils.setOnClickCallback((View)imageView, (l_2)((l_2)new l_2(){

            public final void handleClick(View it) {
                s_2.f(it, "it");
                PermissionDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object object) {
                this.handleClick((View)object);
                return F_2.a;
            }
        }));
        TextView textView = this.getBinding().allowBtn;
        s_2.e(textView, "allowBtn");
        AppUtils.setOnClickCallback((View)textView, (l_2)((l_2)new l_2(){

            public final void handleClick(View it) {
                s_2.f(it, "it");
                // Read at click time, so a later create call changes which callback an open dialog
                // runs.
                a_2 callback = PermissionDialog.getOnAllowCallback();
                if (callback != null) {
                    callback.invoke();
                }
                // Dismisses even when no callback is set.
                PermissionDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object object) {
                this.handleClick((View)object);
                return F_2.a;
            }
        }));
    }

    public static final class PermissionDialogFactory {
        public PermissionDialogFactory() {
        }

        /**
         * Stores the callback before constructing, replacing the one any open PermissionDialog
         * would run.
         */
        public final PermissionDialog create(a_2 callback) {
            s_2.f(callback, "callback");
            PermissionDialog.setOnAllowCallback(callback);
            return new PermissionDialog();
        }

        public PermissionDialogFactory(j_2 $constructor_marker) {
            this();
        }
    }

}
