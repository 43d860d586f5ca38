package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.VaultImageFragment;

/**
 * Injects the dependencies of a {@link VaultImageFragment}.
 */
public interface VaultImageInjector {
    void inject(VaultImageFragment fragment);
}
