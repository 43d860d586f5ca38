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
import x7.f_2;
import z7.c_2;
import z7.d_2;
import z7.e_2;

/**
 * Hilt base of HomeFragment and LockUnlockAppScreenFragmentNew: wraps the context, builds the
 * fragment component lazily and injects the fragment once, through its injector.
 */
public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends AppViewModel> extends BaseFragment<T, V> implements c_2 {
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public ContextWrapper componentContext;
    public boolean injectionDone = false;

    @Override
    public final Object o() {
        return componentManager().o();
    }

    public final f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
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
        d_2.c(wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            inject(o());
        }
    }

    /**
     * Hands this fragment to its injector in the fragment component.
     */
    public void inject(Object component) {
        if (this instanceof HomeFragment) {
            ((HomeFragmentInjector) component).inject((HomeFragment) e_2.a(this));
        } else {
            ((FragmentInjector) component).inject((LockUnlockAppScreenFragmentNew) e_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return w7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
