package app.selectionsheet;

import app.di.BaseBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltSheetBase extends BaseBottomSheetFragment {

    public ContextWrapper componentContext;

    public boolean keepContextWhenDetached;

    public boolean injected = false;

    /**
     * Builds the wrapper and the flag once. Later calls keep both from the first attach.
     */
    public final void ensureInjected() {
        if (this.componentContext == null) {
            this.componentContext = x7.f_2.b(super.getContext(), this);
            this.keepContextWhenDetached = t7.a_2.a(super.getContext());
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
        // Both onAttach overloads call this method, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((SheetEntryPoint) ((z7.c_2) z7.e_2.a(this)).o()).inject((SelectionSheetFragment) z7.e_2.a(this));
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
        return onGetLayoutInflater.cloneInContext(x7.f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, a repeated attach must bring the activity that the wrapper was
        // built on.
        z7.d_2.c(componentContext == null || x7.f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        inject();
    }
}
