// Thin interface for Hilt's FragmentComponentBuilder (a = fragment).
package v7;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface c_2 extends FragmentComponentBuilder {
    c_2 a(Fragment fragment);

    @Override
    default FragmentComponentBuilder fragment(Fragment fragment) {
        return a(fragment);
    }
}
