/*
 * Assigns an AppLockViewModel to a VideoGallery's dataLayer field unconditionally, and null is
 * stored as given.
 */
package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.VideoGallery;

import app.lock.dao.AppLockViewModel;

public abstract class VideoGalleryFieldSetter {
    public static void injectPresenter(VideoGallery instance, AppLockViewModel presenter) {
        instance.dataLayer = presenter;
    }
}
