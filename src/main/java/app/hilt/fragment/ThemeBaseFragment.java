/*
 * Supplies BaseHiltFragment's inject hook, passing this fragment to the component as an
 * ApplyThemeFragment.
 */
package app.hilt.fragment;

import androidx.databinding.ViewDataBinding;

import com.base.architecture.io.ui.fragments.ApplyThemeFragment;

import app.di.AppViewModel;
import base.BaseHiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ApplyThemeFragment: injects it through DialogFragmentInjector.
 */
public abstract class ThemeBaseFragment<T extends ViewDataBinding, V extends AppViewModel> extends BaseHiltFragment<T, V> {
    /**
     * The component must implement DialogFragmentInjector and this must be an ApplyThemeFragment;
     * both casts are checked at run time, so a mismatch throws ClassCastException.
     */
    @Override
    public void inject(Object component) {
        ((DialogFragmentInjector) component).inject((ApplyThemeFragment) UnsafeCasts.unsafeCast(this));
    }
}
