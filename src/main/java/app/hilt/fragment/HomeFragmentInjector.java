package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.HomeFragment;

/**
 * Injects the dependencies of a {@link HomeFragment}.
 */
public interface HomeFragmentInjector {
    /**
     * Any caller casting o() to this type throws ClassCastException on a mismatch.
     */
    void inject(HomeFragment app);
}
