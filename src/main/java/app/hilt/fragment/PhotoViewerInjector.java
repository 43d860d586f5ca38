package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.PhotoViewerFragment;

/**
 * Injects the dependencies of a {@link PhotoViewerFragment}.
 */
public interface PhotoViewerInjector {
    void inject(PhotoViewerFragment fragment);
}
