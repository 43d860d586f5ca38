/*
 * Writes an AppLockViewModel into a VideoPlayer's dataLayer field, replacing any prior value, even
 * with null.
 */
package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.VideoPlayer;

import app.lock.dao.AppLockViewModel;

public abstract class VideoPlayerFieldSetter {
    public static void injectPresenter(VideoPlayer instance, AppLockViewModel presenter) {
        instance.dataLayer = presenter;
    }
}
