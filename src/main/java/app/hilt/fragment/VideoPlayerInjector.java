package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.VideoPlayer;

/**
 * Injects the dependencies of a {@link VideoPlayer}.
 */
public interface VideoPlayerInjector {
    /**
     * VideoPlayerFragmentBase casts o() to this type; a mismatch throws ClassCastException.
     */
    void inject(VideoPlayer app);
}
