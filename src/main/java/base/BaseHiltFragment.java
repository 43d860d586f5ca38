/*
 * Gives a fragment its Hilt wiring in step with its lifecycle. On attach, the host context is
 * wrapped once, the fragment component is built on first request, and the fragment goes to its
 * injector once. getContext and the layout inflater then hand out the wrapped context, and view
 * models come from a factory wrapped around the default one. Both onAttach overrides can run for
 * one attach, so every step guards against repeating.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.base.architecture.io.ui.fragments.HomeFragment;
import com.base.architecture.io.ui.fragments.LockUnlockAppScreenFragmentNew;

import app.di.AppViewModel;
import app.di.BaseFragment;
import app.hilt.fragment.FragmentInjector;
import app.hilt.fragment.HomeFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of HomeFragment and LockUnlockAppScreenFragmentNew: wraps the context, builds the
 * fragment component lazily and injects the fragment once, through its injector.
 */
public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends AppViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread reading it outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds whether FragmentGetContextFix is disabled, not whether injection ran; injectionDone
     * tracks that.
     */
    public boolean injected;
    public ContextWrapper componentContext;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked creation: the outer test skips the lock once a manager exists, and the inner
     * test stops two threads from each building one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Attaching again to another activity fails here, because the wrapper from the first
        // attach refers to the first activity and is never replaced.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no framework context, for example after detach, null is returned unless the fix is
        // disabled.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * The flag is set before injecting, so a second onAttach returns at once.
     */
    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            inject(generatedComponent());
        }
    }

    /**
     * Hands this fragment to its injector in the fragment component.
     */
    public void inject(Object component) {
        // Any subclass that is not a HomeFragment is cast to LockUnlockAppScreenFragmentNew, so
        // other fragment types must override this method, as HiltBaseFragment does.
        if (this instanceof HomeFragment) {
            ((HomeFragmentInjector) component).inject((HomeFragment) UnsafeCasts.unsafeCast(this));
        } else {
            ((FragmentInjector) component).inject((LockUnlockAppScreenFragmentNew) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped for it, so they can be injected
        // from the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the wrapper; any others fall through to the default factory
        // passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
