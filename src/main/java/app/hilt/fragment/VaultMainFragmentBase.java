/*
 * Injects dependencies into a VaultMainFragment: inject() casts this instance to that type and
 * passes it to a component obtained from a lazily built FragmentComponentManager and cast to
 * VaultMainInjector. The attach callbacks build a fragment-bound ContextWrapper and then inject,
 * each guarded so it runs once per instance. Hilt helpers back getContext, the layout inflater and
 * the default ViewModel factory, so code under this fragment sees the wrapper and Hilt's factory.
 */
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
import com.base.architecture.io.ui.fragments.VaultMainFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VaultMainFragmentBase<T extends ViewDataBinding, V extends AppViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so threads that skip the lock in componentManager() still see a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from isFragmentGetContextFixDisabled at wrapper creation; read by getContext to decide
     * between null and the wrapper.
     */
    public boolean injected;
    public ContextWrapper componentContext;
    /**
     * Guard flag for inject(); raised on the first call.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Creates the component manager once, guarded by double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory method whose result componentManager() caches for the rest of the
     * instance's life.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Executes only when no wrapper exists, so the first attach fixes the wrapper and
            // injected.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: a detached fragment has a null base context and returns null here, unless
        // injected is true, which returns the first wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public void inject() {
        if (!injectionDone) {
            // Raised ahead of the component call, so no second injection happens, even after an
            // exception.
            injectionDone = true;
            ((VaultMainInjector) generatedComponent()).inject((VaultMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through this fragment uses a wrapper tied to it, cloned from the base
        // inflater.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null on the first attach, so the condition holds; later,
        // FragmentComponentManager.findActivity(wrapper) must be this same activity object.
        final ContextWrapper wrapper = componentContext;
        // An IllegalStateException is thrown if the stored wrapper belongs to another activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");

        initComponentContext();
        inject();
    }
}
