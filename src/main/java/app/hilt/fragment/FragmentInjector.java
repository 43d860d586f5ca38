package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.LockUnlockAppScreenFragmentNew;

/**
 * Injects the dependencies of a {@link LockUnlockAppScreenFragmentNew}.
 */
public interface FragmentInjector {
    void inject(LockUnlockAppScreenFragmentNew fragment);
}
