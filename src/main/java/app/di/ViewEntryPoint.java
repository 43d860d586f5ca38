package app.di;

import app.activity.LockActivityInjector;
import app.activity.MainActivityInjector;
import app.activity.PermissionActivityInjector;
import app.activity.SettingsActivityInjector;
import app.activity.SplashActivityInjector;
import app.onboarding.OnBoardingActivityComponent;

/**
 * Lists every activity injector. An activity whose injector interface is missing here cannot be
 * injected through this type.
 */
public abstract class ViewEntryPoint implements MainActivityInjector, SplashActivityInjector, SettingsActivityInjector,
        LockActivityInjector, PermissionActivityInjector, OnBoardingActivityComponent, s7.a_2, w7.a_2.a_3,
        x7.f_2.a_2, z7.a_2 {}
