package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base for injected bottom sheets. It wraps the context, builds the component lazily and injects
 * once on attach.
 */
public abstract class BaseBottomSheetFragment2 extends BottomSheetDialogFragment implements z7.c_2 {
    public boolean contextReady;
    public ContextWrapper contextWrapper;

    public volatile x7.f_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the fragment's context once.
    private void ensureInjected() {
        // Built only once; every later call reuses the first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = x7.f_2.b(super.getContext(), this);
            this.contextReady = t7.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless the context was already marked ready.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureInjected();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return w7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final x7.f_2 getComponentManager() {
        // Double-checked locking. The field is volatile, so other threads see the manager only
        // once it is fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public x7.f_2 createComponentManager() {
        return new x7.f_2(this);
    }

    public void inject() {
        // The flag makes injection run once, even though both onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            Injector injector = (Injector) this.o();
            injector.inject((BaseBottomSheetFragment) z7.e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureInjected();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(x7.f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On reattach the existing wrapper must belong to this same activity. The message states
        // that these fragments must not be retained.
        z7.d_2.c(wrapper == null || x7.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureInjected();
        this.inject();
    }

    @Override
    public final Object o() {
        return this.getComponentManager().o();
    }
}
