/*
 * Keeps all of BaseHiltFragment's attach-time wiring and changes only which injector receives the
 * fragment.
 */
package hilt;

import androidx.databinding.ViewDataBinding;

import com.base.architecture.io.ui.fragments.ApplyFingurePrintFragment;

import app.di.AppViewModel;
import app.hilt.fragment.OnboardingFragmentInjector;
import base.BaseHiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ApplyFingurePrintFragment: injects it through OnboardingFragmentInjector.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends AppViewModel> extends BaseHiltFragment<T, V> {
    /**
     * Without this override, the base method would pass the fragment to FragmentInjector as a
     * LockUnlockAppScreenFragmentNew.
     */
    @Override
    public void inject(Object component) {
        ((OnboardingFragmentInjector) component).inject((ApplyFingurePrintFragment) UnsafeCasts.unsafeCast(this));
    }
}
