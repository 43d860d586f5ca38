package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppViewModel;
import app.di.BaseFragment;
import com.base.architecture.io.ui.fragments.photoGallery;
import x7.f_2;
import z7.c_2;
import z7.d_2;
import z7.e_2;

/**
 * Only componentManager is volatile and lock-guarded; the other fields are set without a lock.
 */
public abstract class PhotoGalleryFragmentBase<T extends ViewDataBinding, V extends AppViewModel> extends BaseFragment<T, V> implements c_2 {
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public ContextWrapper componentContext;
    public boolean injectionDone = false;

    @Override
    public final Object o() {
        return componentManager().o();
    }

    // Creates the component manager once, guarded by double-checked locking.
    public final f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Rechecked here because another thread may have built it while this one
                    // waited.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Both overloads may run for one attach; the guards below turn the repeat into a no-op.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            injected = t7.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When injected is true, the stored context is returned even if super's context is null.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public void inject() {
        if (!injectionDone) {
            // Set before the call, so neither re-entry nor a failed call ever injects twice.
            injectionDone = true;
            ((PhotoGalleryInjector) o()).inject((photoGallery) e_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(f_2.c(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return w7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null on the first attach, so the condition holds; later, f_2.d(wrapper) must be this
        // same activity object.
        final ContextWrapper wrapper = componentContext;
        d_2.c(
                wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");

        initComponentContext();
        inject();
    }
}
