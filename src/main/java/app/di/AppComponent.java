/*
 * Declares one abstract type that joins the Hilt fragment-level component with every fragment and
 * sheet injection interface imported here, so one component object can serve each of them. A
 * fragment's component manager returns this object, and callers cast it to the injector interface
 * they need, as BaseBottomSheetFragment2 does with Injector. It has no body; its members are those
 * of the interfaces it extends.
 */
package app.di;

import app.hilt.fragment.ConfirmPatternInjector;
import app.hilt.fragment.ConfirmPinInjector;
import app.hilt.fragment.DialogFragmentInjector;
import app.hilt.fragment.FragmentInjector;
import app.hilt.fragment.HomeFragmentInjector;
import app.hilt.fragment.OnboardingFragmentInjector;
import app.hilt.fragment.PhotoGalleryInjector;
import app.hilt.fragment.PhotoViewerInjector;
import app.hilt.fragment.ThemeScreenInjector;
import app.hilt.fragment.VaultImageInjector;
import app.hilt.fragment.VaultMainInjector;
import app.hilt.fragment.VaultVideoInjector;
import app.hilt.fragment.VideoGalleryInjector;
import app.hilt.fragment.VideoPlayerInjector;
import app.selectionsheet.AlternateSheetEntryPoint;
import app.selectionsheet.SheetEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Because it also extends DefaultViewModelFactories.FragmentEntryPoint, the same object supplies
 * the view-model factories Hilt uses inside fragments.
 */
public abstract class AppComponent implements
        Injector,
        SheetEntryPoint,
        AlternateSheetEntryPoint,
        FragmentInjector,
        DialogFragmentInjector,
        HomeFragmentInjector,
        OnboardingFragmentInjector,
        PhotoViewerInjector,
        ThemeScreenInjector,
        VaultImageInjector,
        VaultMainInjector,
        VideoGalleryInjector,
        VideoPlayerInjector,
        ConfirmPatternInjector,
        ConfirmPinInjector,
        PhotoGalleryInjector,
        VaultVideoInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {}
