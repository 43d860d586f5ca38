/*
 * Gives AlternateSelectionSheetFragment its Hilt wiring. On attach, it wraps the host context in a
 * fragment component context and runs member injection through AlternateSheetEntryPoint.
 * getContext and onGetLayoutInflater both return wrapped contexts, so callers and inflated views
 * get the component-aware context instead of the raw one. The subclass depends on attach running
 * first, because inject is what sets its dataLayer.
 */
package app.selectionsheet;

import app.di.BaseBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAlternateSheetBase extends BaseBottomSheetFragment {

    /**
     * Created on first need by ensureInjected and reused after that; nothing here clears it on
     * detach.
     */
    public ContextWrapper componentContext;

    /**
     * Read from the Hilt flag when the wrapper is created; when true, getContext keeps returning
     * the wrapper after the fragment has detached.
     */
    public boolean keepContextWhenDetached;

    public boolean injected = false;

    /**
     * Does work only while no wrapper exists, so the wrapper and the flag are captured once, from
     * the first attached context.
     */
    private void ensureInjected() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.keepContextWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached: hand out the wrapper only when the flag allows it
        if (super.getContext() == null && !keepContextWhenDetached) {
            return null;
        }
        ensureInjected();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The flag makes injection run only once, although both onAttach overloads call this
        // method.
        if (!injected) {
            injected = true;
            ((AlternateSheetEntryPoint) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AlternateSelectionSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a wrapped context, so they can reach the fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a later attach to a different activity, because the cached wrapper would still
        // point to the first activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        inject();
    }
}
