package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.VideoGallery;

/**
 * Injects the dependencies of a {@link VideoGallery}.
 */
public interface VideoGalleryInjector {
    /**
     * ThemeScreen-style bases cast o() to this type; a mismatch throws ClassCastException.
     */
    void inject(VideoGallery app);
}
