/*
 * Activity-level Hilt component type that joins the injection interfaces of the main, splash,
 * setting-overlay, lock-screen, authentication and onboarding activities. It also exposes the
 * entry points Hilt uses for activity view-model factories and for building fragment components,
 * so callers cast the one activity component to the interface they need.
 */
package app.di;

import injection.LockScreenActivityInjector;
import injection.MainActivityInjector;
import injection.AuthencationActivityInjector;
import injection.SettingOverlayActivityInjector;
import injection.SplashActivityInjector;
import app.onboarding.OnBoardingActivityComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewEntryPoint implements MainActivityInjector, SplashActivityInjector, SettingOverlayActivityInjector,
        LockScreenActivityInjector, AuthencationActivityInjector, OnBoardingActivityComponent, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {}
