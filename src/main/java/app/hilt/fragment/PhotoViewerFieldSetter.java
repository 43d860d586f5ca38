/*
 * Writes the view model straight into the fragment's dataLayer field, for injection code to call.
 */
package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.PhotoViewerFragment;

import app.lock.dao.AppLockViewModel;

public abstract class PhotoViewerFieldSetter {
    public static void injectPresenter(PhotoViewerFragment instance, AppLockViewModel presenter) {
        instance.dataLayer = presenter;
    }
}
