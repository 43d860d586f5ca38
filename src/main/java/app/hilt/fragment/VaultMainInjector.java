package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.VaultMainFragment;

/**
 * Injects the dependencies of a {@link VaultMainFragment}.
 */
public interface VaultMainInjector {
    void inject(VaultMainFragment fragment);
}
