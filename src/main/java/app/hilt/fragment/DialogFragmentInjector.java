package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.ApplyThemeFragment;

/**
 * Injects the dependencies of a {@link ApplyThemeFragment}.
 */
public interface DialogFragmentInjector {
    void inject(ApplyThemeFragment fragment);
}
