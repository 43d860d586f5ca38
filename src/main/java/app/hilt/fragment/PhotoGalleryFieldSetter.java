/*
 * Writes the view model straight into the fragment's dataLayer field, for injection code.
 */
package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.photoGallery;

import app.lock.dao.AppLockViewModel;

public abstract class PhotoGalleryFieldSetter {
    public static void injectPresenter(photoGallery instance, AppLockViewModel presenter) {
        instance.dataLayer = presenter;
    }
}
