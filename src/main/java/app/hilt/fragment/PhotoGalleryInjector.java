package app.hilt.fragment;

import com.base.architecture.io.ui.fragments.photoGallery;

/**
 * Injects the dependencies of a {@link photoGallery}.
 */
public interface PhotoGalleryInjector {
    void inject(photoGallery fragment);
}
