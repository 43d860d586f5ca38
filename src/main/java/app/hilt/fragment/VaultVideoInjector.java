package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.vaultVideoFragment;

/**
 * Injects the dependencies of a {@link vaultVideoFragment}.
 */
public interface VaultVideoInjector {
    void inject(vaultVideoFragment fragment);
}
