package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.ThemeScreenFragment;

/**
 * Injects the dependencies of a {@link ThemeScreenFragment}.
 */
public interface ThemeScreenInjector {
    void inject(ThemeScreenFragment fragment);
}
