/*
 * Card view that asks whether to lock a newly seen app. showAppInfo fills in the package, icon and
 * label, and the lock button passes the package to onLockRequested. Every exit reports through
 * onDismissCallback: true after lock, false after close, cancel or Back. The binding is inflated
 * into this LinearLayout and its listeners are wired once in the constructor. Until
 * setOnDismissListener is called, dismissal only logs through NewAppLogCallback.
 */
package app.lockscreen;

import com.base.architecture.io.R;
import app.binding.CardItemBinding;
import app.lock.util.AppUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewAppDialog extends LinearLayout {

    public boolean isShown;

    public String lockedPackage;

    public Function1<? super String, Unit> onLockRequested;

    public Function1<? super Boolean, Unit> onDismissCallback;

    public CardItemBinding binding;

    public NewAppDialog(
            Context context,
            Function1<? super String, Unit> onPackageAdded,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onLockRequested is invoked without a null check when lock is tapped after showAppInfo,
        // so it must be non-null in that case.
        this.onLockRequested = onPackageAdded;
        // Inflated with attachToParent true, so the card becomes this view's child; initViews
        // below needs binding already assigned.
        CardItemBinding inflated = CardItemBinding.inflate(
                LayoutInflater.from(context),
                this,
                true);
        this.binding = inflated;
        this.isShown = false;
        this.initViews();
        // Assigned after initViews, which works because the click listeners read this field at
        // click time. For the same reason, a later setOnDismissListener takes effect for every
        // button.
        this.onDismissCallback = NewAppLogCallback.instance;
    }

    public NewAppDialog(Context context, Function1<? super String, Unit> onPackageAdded) {
        this(context, onPackageAdded, null, 0);
    }

    public final void showAppInfo(
            String packageName,
            String label,
            Drawable icon) {
        // Kept for the lock button. Until this runs, lockedPackage is null and tapping lock only
        // reports dismissal with true.
        this.lockedPackage = packageName;
        CardItemBinding current = this.binding;
        current.badgeImage.setImageDrawable(icon);
        current.dateText.setText(label);
        current.countText.setText(AppUtils.getStringResource(this.getContext(), R.string.new_app_lock_prompt));
    }

    @Override
    public boolean dispatchKeyEvent(
            KeyEvent event) {
        // Back key: track the press and dismiss on release.
        if (event != null && event.getKeyCode() == 4) {
            // Action 0 is ACTION_DOWN. Only the first, non-repeated press starts tracking and is
            // consumed, so key repeats while Back is held fall through to super.
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                KeyEvent.DispatcherState state = this.getKeyDispatcherState();
                if (state != null) {
                    state.startTracking(event, this);
                }

                return true;
            }

            // Action 1 is ACTION_UP. handleUpEvent marks the release as tracked when its press was
            // tracked above, and only a tracked, uncanceled release dismisses with false.
            if (event.getAction() == 1) {
                KeyEvent.DispatcherState stateUp = this.getKeyDispatcherState();
                if (stateUp != null) {
                    stateUp.handleUpEvent(event);
                }

                if (event.isTracking() && !event.isCanceled()) {
                    if (this.onDismissCallback != null) {
                        this.onDismissCallback.invoke(false);
                    }
                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    public final void setOnDismissListener(
            Function1<? super Boolean, Unit> onNewLockAppScreen) {
        this.onDismissCallback = onNewLockAppScreen;
    }

    public final void initViews() {
        CardItemBinding current = this.binding;
        current.countText.setText(AppUtils.getStringResource(this.getContext(), R.string.new_app_lock_prompt));
        current.statusText.setText(AppUtils.getStringResource(this.getContext(), R.string.new_app_lock_button));
        // avatarImage acts as close and timeText as cancel; both report false.
        current.avatarImage.setOnClickListener(view -> {
            Log.d("newAppDialog", "close clicked");
            if (onDismissCallback != null) {
                onDismissCallback.invoke(false);
            }
        });
        current.timeText.setOnClickListener(view -> {
            Log.d("newAppDialog", "cancel clicked");
            if (onDismissCallback != null) {
                onDismissCallback.invoke(false);
            }
        });
        // Reports true even when no package was shown.
        current.statusText.setOnClickListener(view -> {
            Log.d("newAppDialog", "lock clicked");
            if (this.lockedPackage != null) {
                this.onLockRequested.invoke(this.lockedPackage);
            }

            if (this.onDismissCallback != null) {
                this.onDismissCallback.invoke(true);
            }
        });
    }

    public final CardItemBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(CardItemBinding cardItemBinding) {
        this.binding = cardItemBinding;
    }
}
