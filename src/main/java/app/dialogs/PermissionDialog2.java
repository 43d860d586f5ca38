/*
 * A cancelable dialog that shows the state of two permissions, usage and overlay, and reports taps
 * through a two-Boolean callback. The constructor or showWithCallback records the initial flags.
 * The first show() runs onCreate, which copies them into usageGranted and overlayGranted, builds
 * the views from them and marks the notification-permission question as asked. The usage row
 * reports (false, true), the overlay row (true, false), and the turn-on view picks its report from
 * the flags and the API level; every report first raises AppUtils' permission flag.
 */
package app.dialogs;

import com.base.architecture.io.R;
import app.binding.CommentItemBinding;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

import app.lock.util.AppUtils;
import app.prefs.AppPreferences;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionDialog2 extends Dialog {
    /**
     * Written by the constructor and showWithCallback, and read only in onCreate.
     */
    public boolean initialUsageGranted;
    public boolean initialOverlayGranted;
    /**
     * Within this class only onCreate writes these, so they hold the state from when the dialog
     * was created.
     */
    public  boolean usageGranted;
    public boolean overlayGranted;

    public CommentItemBinding binding;


    public Function2 callback;

    public PermissionDialog2(Context context, boolean usageGranted, boolean overLayGranted) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.initialUsageGranted = usageGranted;
        this.initialOverlayGranted = overLayGranted;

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

    public final CommentItemBinding getBinding() {
        CommentItemBinding commentItemBinding = this.binding;
        if (commentItemBinding != null) return commentItemBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final boolean isUsageGranted() {
        return usageGranted;
    }

    public final boolean isOverlayGranted() {
        return overlayGranted;
    }

    /**
     * The callback and flags are stored before show(), so clicks find the callback and onCreate
     * copies these flags. Exceptions from show() are swallowed.
     */
    public final void showWithCallback(boolean usageGranted, boolean overLayGranted, Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        try {
            this.initialUsageGranted = usageGranted;
            this.initialOverlayGranted = overLayGranted;
            show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs only when the dialog is first created, so flags passed to a later
        // showWithCallback on the same instance reach the initial fields but not these fields or
        // the views.
        usageGranted = initialUsageGranted;
        overlayGranted = initialOverlayGranted;

        setupView();
        // Recorded each time the dialog is created, whether or not the user taps anything.
        new AppPreferences(getContext()).setNotificationsPermissionAsked(true);
    }

    public final void setupView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CommentItemBinding commentItemBinding = CommentItemBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(commentItemBinding, "inflate(...)");
        setBinding(commentItemBinding);
        this.setContentView(this.getBinding().getRoot());
        Window window = this.getWindow();
        Intrinsics.checkNotNull(window);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window = this.getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout(-1, -2);
        // The back key can close this dialog, and doing so calls no callback.
        this.setCancelable(true);

        Log.d("TAG", "checkPermission12: "+usageGranted+" " + overlayGranted);
        // Badge, title and footer follow the usage flag only. The usage row gets a missing or
        // granted marker on its right. The overlay row gets the granted marker only when overlay
        // is granted; otherwise it keeps the layout's drawable.
        if(!usageGranted) {

            getBinding().badgeImage.setImageResource(R.drawable.permission_badge_off);
            getBinding().footerText.setText(getContext().getString(R.string.permission_needed_footer));
            getBinding().titleText.setText(getContext().getString(R.string.permission_needed_title));
            getBinding().subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_permission_missing),null);
        }
        else {
            getBinding().badgeImage.setImageResource(R.drawable.permission_badge_on);
            getBinding().footerText.setText(getContext().getString(R.string.permission_granted_footer));
            getBinding().titleText.setText(getContext().getString(R.string.permission_granted_title));

        }
        if(usageGranted) {
            getBinding().subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_permission_granted), null);
        }
        if(overlayGranted) {
            getBinding().detailText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_permission_granted), null);
        }

        CommentItemBinding binding = getBinding();
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onUsageClicked(PermissionDialog2.this, it);
            }
        });
        binding.detailText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onOverlayClicked(PermissionDialog2.this, it);
            }
        });
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onCloseClicked(PermissionDialog2.this, it);
            }
        });
        TextView textView = binding.statusText;
        Intrinsics.checkNotNullExpressionValue(textView, "turnOn");
        // TurnOnClick is a static nested class, so it is given the dialog explicitly.
        AppUtils.setOnClickCallback(textView, new TurnOnClick(this));
    }


    public final void setBinding(CommentItemBinding commentItemBinding) {
        Intrinsics.checkNotNullParameter(commentItemBinding, "<set-?>");
        this.binding = commentItemBinding;
    }

    static final class TurnOnClick extends Lambda implements Function1 {
        private PermissionDialog2 parent;
        TurnOnClick(PermissionDialog2 parent) {
            super(1);
            this.parent = parent;
        }

        public void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Log.d("permissionCheck", "usagePermission : " + parent.isUsageGranted() + " $$ overlayPermission : " + parent.isOverlayGranted());
            // On API level 26 the overlay flag is ignored: granted usage reports (true, false),
            // missing usage reports (false, false), and the dialog stays open. On other levels,
            // with both flags granted the click only dismisses, and any missing flag reports
            // (false, false). Example: API 30, usage true, overlay false gives (false, false).
            if (Build.VERSION.SDK_INT == 26) {
                if (parent.isUsageGranted()) {
                    AppUtils.setPermissionFlag(true);
                    if (parent.callback != null)
                        parent.callback.invoke(true, false);
                } else {
                    AppUtils.setPermissionFlag(true);
                    if (parent.callback != null)
                        parent.callback.invoke(false, false);
                }

            } else if (parent.isUsageGranted() && parent.isOverlayGranted()) {
                parent.dismiss();
            }
            else {
                AppUtils.setPermissionFlag(true);
                if(parent.callback != null) parent.callback.invoke(false,false);
            }
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }



    public  static final void onCloseClicked(PermissionDialog2 this_applyView, View it) {
        Intrinsics.checkNotNullParameter(this_applyView, "this$0");
        this_applyView.dismiss();
    }

    public  static final void onOverlayClicked(PermissionDialog2 this_applyView, View view) {
        Intrinsics.checkNotNullParameter(this_applyView, "this$0");
        Log.d("permissionCheckinggdgdg", "2");
        AppUtils.setPermissionFlag(true);
        // Reports (true, false), and the dialog stays open.
        if (this_applyView.callback != null) this_applyView.callback.invoke(true, false);
    }

    public  static final void onUsageClicked(PermissionDialog2 this_applyView, View view) {
        Intrinsics.checkNotNullParameter(this_applyView, "this$0");
        Log.d("permissionCheckinggdgdg", "1");
        AppUtils.setPermissionFlag(true);
        // The arguments are the reverse of the overlay row's: (false, true) marks a usage tap.
        if (this_applyView.callback != null) this_applyView.callback.invoke(false, true);
    }
}
