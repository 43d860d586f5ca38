/*
 * Wires the app's object graph as nested scopes: one application component built from an
 * ApplicationContextModule, with service, activity-retained, activity, fragment and view model
 * components that each keep a reference back to it. Lower scopes read shared objects from six
 * memoized application providers. The same AppPreferences reaches every injected activity and
 * LockService. The same object, cast to AppLockViewModel, reaches the fragments, most activities,
 * LockService and MainViewModel. That object is built lazily through a chain of providers that
 * ends at a database made from the application context. Every builder needs its required input set
 * before build(), which throws otherwise.
 */
package com.base.architecture.io.baseclasses;

import app.lockscreen.LockServiceFieldInjector;
import app.lockscreen.NotificationHelper;

import app.di.AppComponent;
import app.di.EntryPointBase;
import app.di.ServiceEntryPoint;
import app.di.ReceiverEntryPoint;
import app.di.ViewEntryPoint;
import app.di.WorkerEntryPoint;
import app.di.AppModule;
import app.di.PrefsFactory;
import app.di.DaoFactory;
import app.di.LockerRepoFactory;
import app.di.DatabaseFactory;
import app.di.RepoFactory;
import app.di.ManagerFactory;
import app.di.ActivityInjector;
import app.di.BaseBottomSheetFragment;

import app.overlay.OverlayBinding;
import app.overlay.MainActivityFieldSetter;
import app.overlay.SplashActivityFieldSetter;
import app.onboarding.OnBoardingActivityFieldSetter;

import app.hilt.fragment.ConfirmPinFieldSetter;
import app.hilt.fragment.PhotoGalleryFieldSetter;
import app.hilt.fragment.VaultVideoFieldSetter;
import app.hilt.fragment.VaultImageFieldSetter;
import app.hilt.fragment.VaultMainFieldSetter;
import app.hilt.fragment.VideoGalleryFieldSetter;
import app.hilt.fragment.VideoPlayerFieldSetter;
import app.hilt.fragment.PhotoViewerFieldSetter;
import app.hilt.fragment.HomeFragmentFieldSetter;
import app.hilt.fragment.ConfirmPatternFieldSetter;

import app.foreground.HourlyForegroundObservable;
import app.foreground.ForegroundAppObservable;

import app.lock.dao.AppLockViewModel;
import app.lock.dao.LockDao;
import app.lock.repository.AppLockRepository;
import app.prefs.AppPreferences;
import app.billing.BillingManager;
import app.billing.BillingViewModelKey;
import app.viewmodel.ViewModelKey;

import app.selectionsheet.SelectionSheetFragment;
import app.selectionsheet.AlternateSelectionSheetFragment;
import app.selectionsheet.SelectionSheetInjector;
import app.selectionsheet.AlternateSheetInjector;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.base.architecture.io.app_lock_module.service.LockService;
import com.base.architecture.io.datalayer.main_data.MainViewModel;
import com.base.architecture.io.datalayer.room_db.AppDatabase;
import com.base.architecture.io.subscription.InAppPremiumViewModel;
import com.base.architecture.io.ui.activity.AuthencationActivity;
import com.base.architecture.io.ui.activity.LockScreenActivity;
import com.base.architecture.io.ui.activity.MainActivity;
import com.base.architecture.io.ui.activity.SettingOverlayActivity;
import com.base.architecture.io.ui.activity.SplashActivity;
import com.base.architecture.io.ui.activity.onboardingscreen.OnBoardingActivity;
import com.base.architecture.io.ui.fragments.ApplyFingurePrintFragment;
import com.base.architecture.io.ui.fragments.ApplyThemeFragment;
import com.base.architecture.io.ui.fragments.HomeFragment;
import com.base.architecture.io.ui.fragments.LockUnlockAppScreenFragmentNew;
import com.base.architecture.io.ui.fragments.PhotoViewerFragment;
import com.base.architecture.io.ui.fragments.ThemeScreenFragment;
import com.base.architecture.io.ui.fragments.VaultImageFragment;
import com.base.architecture.io.ui.fragments.VaultMainFragment;
import com.base.architecture.io.ui.fragments.VideoGallery;
import com.base.architecture.io.ui.fragments.VideoPlayer;
import com.base.architecture.io.ui.fragments.confirmPatternFragment;
import com.base.architecture.io.ui.fragments.confirmPinFragment;
import com.base.architecture.io.ui.fragments.photoGallery;
import com.base.architecture.io.ui.fragments.vaultVideoFragment;

import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * builder() returns a new AppComponentBuilder on each call. Each build() yields an independent
 * AppComponentImpl with its own memoized providers, so objects are shared only within one built
 * component.
 */
public abstract class DaggerAppComponent {
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the two modules for AppComponentImpl. appModule has a fluent setter and is
     * mandatory. dataModule has no setter here and is filled in by build() when it is still null.
     */
    public static final class AppComponentBuilder {
        public ApplicationContextModule appModule;

        /**
         * Public, so it may be assigned directly before build(). A non-null value is kept as is,
         * and a null one is replaced with a new AppModule.
         */
        public AppModule dataModule;

        /**
         * Stores the module that every factory case in SwitchingProvider reads through
         * ApplicationContextModule_ProvideApplicationFactory or
         * ApplicationContextModule_ProvideContextFactory. build() passes it to
         * Preconditions.checkBuilderRequirement before constructing anything, so call this first.
         */
        public AppComponentBuilder appModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Returns the component typed as ServiceEntryPoint. When appModule was never set, it
         * throws before creating anything: builder().build() fails, while
         * builder().appModule(m).build() proceeds with a default AppModule. Calling build() twice
         * gives two components that hold the same module objects but not the same cached
         * instances.
         */
        public ServiceEntryPoint build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            // The default is stored on the builder itself, so a second build() reuses this
            // AppModule instead of creating another.
            if (dataModule == null) {
                this.dataModule = new AppModule();
            }
            return new AppComponentImpl(appModule, dataModule);
        }

        public AppComponentBuilder() {
        }
    }

    /**
     * Application scope. Lower scopes reach its six providers through their componentImpl field.
     * SwitchingProvider's switchId fixes what each provider yields, and the call sites cast the
     * result, as noted on each field below.
     */
    public static final class AppComponentImpl extends ServiceEntryPoint {
        /**
         * Case 0 is the AppPreferences built by PrefsFactory from the Application. It is injected
         * into all six activities and into LockService.
         */
        public Provider generalProvider;

        /**
         * Case 4 is the AppDatabase built by DatabaseFactory from the context. It is the bottom of
         * the chain and reads no other provider.
         */
        public Provider cryptoProvider;

        /**
         * Case 3 is the LockDao that DaoFactory makes from the AppDatabase in cryptoProvider.
         * preferenceProvider reads it.
         */
        public Provider databaseProvider;

        /**
         * Case 2 is the AppLockRepository from RepoFactory, built on the LockDao in
         * databaseProvider. Case 1 of themeProvider reads it.
         */
        public Provider preferenceProvider;

        /**
         * Case 1 is the object every caller casts to AppLockViewModel. It is the most widely
         * shared binding: activities, fragments, LockService and MainViewModel all receive this
         * one instance.
         */
        public Provider themeProvider;

        /**
         * Case 5 is the object that ViewModelSwitchingProvider casts to BillingManager for
         * InAppPremiumViewModel.
         */
        public Provider repositoryProvider;

        /**
         * A self-reference handed to each SwitchingProvider and child builder, so they can read
         * the provider fields at get() time instead of copying them.
         */
        public final AppComponentImpl componentImpl = this;

        public final AppModule dataModule;

        /**
         * Read on each SwitchingProvider call and by ServiceComponentImpl's helper factories to
         * obtain the Application or the Context.
         */
        public final ApplicationContextModule appModule;

        public AppComponentImpl(ApplicationContextModule appModuleParam, AppModule dataModuleParam) {
            this.dataModule = dataModuleParam;
            this.appModule = appModuleParam;
            // The modules are stored before initialize runs. Nothing is instantiated here, only
            // wrapped, until some provider's get() is called.
            initialize(appModuleParam, dataModuleParam);
        }

        /**
         * The assignment order does not matter, because each SwitchingProvider reads sibling
         * fields only inside get(), after all six are set. DoubleCheck.provider caches the first
         * result, so in the chain themeProvider, preferenceProvider, databaseProvider,
         * cryptoProvider each object is built once, even when several callers trigger it.
         */
        public final void initialize(ApplicationContextModule appModuleParam, AppModule dataModuleParam) {
            this.generalProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 0));
            this.cryptoProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 4));
            this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 3));
            this.preferenceProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 2));
            this.themeProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 1));
            this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(componentImpl, 5));
        }

        /**
         * No action: the application receives no fields from this component.
         */
        @Override
        public void inject(MainApplication mainApplication) {
        }

        /**
         * Each call returns a new builder. Every service component built from it shares this
         * component's providers.
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(componentImpl);
        }

        /**
         * Each call returns a new builder. All retained components made from it read the same
         * application providers.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(componentImpl);
        }

        /**
         * Always an empty immutable set.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        // Creates the application-wide binding selected by switchId.
        public static final class SwitchingProvider implements Provider {
            public final AppComponentImpl componentImpl;

            public final int switchId;

            public SwitchingProvider(AppComponentImpl componentImpl, int switchId) {
                this.componentImpl = componentImpl;
                this.switchId = switchId;
            }

            @Override
            public Object get() {
                // Each case constructs a new object. Sharing comes only from the DoubleCheck
                // wrapper in initialize, so a bare SwitchingProvider would build again on every
                // call.
                switch (switchId) {
                    case 0:
                        // Depends only on the two modules, so it never triggers another provider.
                        return PrefsFactory.createPrefs(componentImpl.dataModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.appModule));
                    case 1:
                        // Needs preferenceProvider, which in turn needs databaseProvider and
                        // cryptoProvider. The first themeProvider.get() can therefore build the
                        // whole chain. The cast throws ClassCastException if case 2 yields another
                        // type.
                        return LockerRepoFactory.createLockerRepo(componentImpl.dataModule, (AppLockRepository) componentImpl.preferenceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.appModule));
                    case 2:
                        // The cast relies on case 3 returning a LockDao.
                        return RepoFactory.createRepo(componentImpl.dataModule, (LockDao) componentImpl.databaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.appModule));
                    case 3:
                        // The cast relies on case 4 returning an AppDatabase.
                        return DaoFactory.createDao(componentImpl.dataModule, (AppDatabase) componentImpl.cryptoProvider.get());
                    case 4:
                        // The only case that asks for the Context rather than the Application.
                        return DatabaseFactory.createDatabase(componentImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
                    case 5:
                        return ManagerFactory.createManager(componentImpl.dataModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.appModule));

                    default:
                        // initialize creates only ids 0 to 5. Any other id ends here, and the
                        // error carries that id.
                        throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Activity-retained scope. It creates activity builders and holds the provider whose value
     * getActivityRetainedLifecycle() returns.
     */
    public static final class ActivityRetainedComponentImpl extends WorkerEntryPoint {
        /**
         * Memoized, so one ActivityRetainedLifecycle serves this retained component for its whole
         * life. A new retained component gets its own.
         */
        public Provider lifecycleProvider;

        public final ActivityRetainedComponentImpl retainedImpl = this;

        public final AppComponentImpl componentImpl;

        public ActivityRetainedComponentImpl(AppComponentImpl componentImpl,
                                             SavedStateHandleHolder activityRetainedModuleParam) {
            this.componentImpl = componentImpl;

            initialize(activityRetainedModuleParam);
        }

        public final void initialize(SavedStateHandleHolder activityRetainedModuleParam) {
            this.lifecycleProvider = DoubleCheck.provider(new SingletonProvider(componentImpl, retainedImpl, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Every activity component built from here shares this retained component, and through
            // it the same lifecycleProvider.
            return new ActivityComponentBuilder(componentImpl, retainedImpl);
        }

        /**
         * Casts whatever case 0 of SingletonProvider yields to ActivityRetainedLifecycle. Any other
         * return type there fails here with ClassCastException.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Supports only switchId 0. That case delegates to the lifecycle module factory without
         * reading componentImpl or retainedImpl.
         */
        public static final class SingletonProvider implements Provider {
            public final AppComponentImpl componentImpl;

            public final ActivityRetainedComponentImpl retainedImpl;

            public final int switchId;

            public SingletonProvider(AppComponentImpl componentImpl, ActivityRetainedComponentImpl retainedImpl,
                                     int switchId) {
                this.componentImpl = componentImpl;
                this.retainedImpl = retainedImpl;
                this.switchId = switchId;
            }

            @Override
            public Object get() {
                switch (switchId) {
                    case 0:
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Activity scope. It injects each listed activity type from the application providers and
     * hands out fragment builders and view model factories tied to the same retained component.
     */
    public static final class ActivityComponentImpl extends ViewEntryPoint {
        public final ActivityComponentImpl activityImpl = this;

        public final AppComponentImpl componentImpl;

        public final ActivityRetainedComponentImpl retainedImpl;

        public ActivityComponentImpl(AppComponentImpl componentImpl,
                                     ActivityRetainedComponentImpl retainedImpl, Activity activityParam) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragments built from here keep this activity component and take their view model
            // factory from it.
            return new FragmentComponentBuilder(componentImpl, retainedImpl, activityImpl);
        }

        /**
         * Pairs the view model keys with a builder for ViewModelComponentImpl. Fragments reuse
         * this result through FragmentComponentImpl.getHiltInternalFactoryFactory().
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call makes a new factory and a new ViewModelComponentBuilder, both bound to the
            // same retainedImpl. View models created through any of them therefore reach the same
            // application providers.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(componentImpl, retainedImpl));
        }

        /**
         * Each public inject overload below forwards to its typed helper, which sets the fields
         * and returns the instance.
         */
        @Override
        public void inject(OnBoardingActivity injectedActivity) {
            injectOnBoardingActivity(injectedActivity);
        }

        @Override
        public void inject(MainActivity injectedActivity) {
            injectMainActivity(injectedActivity);
        }

        @Override
        public void inject(SplashActivity injectedActivity) {
            injectSplashActivity(injectedActivity);
        }

        @Override
        public void inject(AuthencationActivity injectedActivity) {
            injectAuthencationActivity(injectedActivity);
        }

        @Override
        public void inject(SettingOverlayActivity injectedActivity) {
            injectSettingOverlayActivity(injectedActivity);
        }

        @Override
        public void inject(LockScreenActivity injectedActivity) {
            injectLockScreenActivity(injectedActivity);
        }

        /**
         * Two keys, one from BillingViewModelKey and one from ViewModelKey, in a set built anew on
         * every call. ImmutableSet.of throws on a null key and keeps only one copy of equal keys.
         */
        public Set getViewModelKeys() {
            return ImmutableSet.of(BillingViewModelKey.provide(), ViewModelKey.provide());
        }

        /**
         * Sets the AppPreferences first, then the AppLockViewModel. Both providers are memoized,
         * so the onboarding, main, splash and overlay activities all receive the same two objects.
         */
        public final OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
            ActivityInjector.injectManager(instance, (AppPreferences) componentImpl.generalProvider.get());
            OnBoardingActivityFieldSetter.injectRepository(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final MainActivity injectMainActivity(MainActivity instance) {
            ActivityInjector.injectManager(instance, (AppPreferences) componentImpl.generalProvider.get());
            MainActivityFieldSetter.injectRepository(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final SplashActivity injectSplashActivity(SplashActivity instance) {
            ActivityInjector.injectManager(instance, (AppPreferences) componentImpl.generalProvider.get());
            SplashActivityFieldSetter.injectRepository(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        /**
         * Only the AppPreferences is set. This activity receives no AppLockViewModel.
         */
        public final AuthencationActivity injectAuthencationActivity(AuthencationActivity instance) {
            ActivityInjector.injectManager(instance, (AppPreferences) componentImpl.generalProvider.get());
            return instance;
        }

        public final SettingOverlayActivity injectSettingOverlayActivity(SettingOverlayActivity instance) {
            ActivityInjector.injectManager(instance, (AppPreferences) componentImpl.generalProvider.get());
            // Goes through OverlayBinding rather than an activity-named setter, but passes the
            // same shared themeProvider object.
            OverlayBinding.injectRepository(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        /**
         * As with AuthencationActivity, only the AppPreferences is set.
         */
        public final LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
            ActivityInjector.injectManager(instance, (AppPreferences) componentImpl.generalProvider.get());
            return instance;
        }
    }

    /**
     * Fragment scope. Each inject helper passes the one themeProvider object, cast to
     * AppLockViewModel, to a type-specific setter, and no fragment receives any other object. View
     * model factories come from the parent activity component.
     */
    public static final class FragmentComponentImpl extends AppComponent {
        public final FragmentComponentImpl fragmentImpl = this;

        public final AppComponentImpl componentImpl;

        public final ActivityRetainedComponentImpl retainedImpl;

        public final ActivityComponentImpl activityImpl;

        public FragmentComponentImpl(AppComponentImpl componentImpl,
                                     ActivityRetainedComponentImpl retainedImpl,
                                     ActivityComponentImpl activityImpl, Fragment fragmentParam) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;
            this.activityImpl = activityImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates, so a fragment's view models use the same key set and builder wiring as
            // its activity's. Each call still builds a new factory.
            return activityImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        @Override
        public void inject(PhotoViewerFragment viewerFragment) {
            injectPhotoViewerFragment(viewerFragment);
        }

        @Override
        public void inject(vaultVideoFragment vaultVideoFragment) {
            injectVaultVideoFragment(vaultVideoFragment);
        }

        @Override
        public void inject(VideoPlayer videoPlayer) {
            injectVideoPlayer(videoPlayer);
        }

        /**
         * ThemeScreenFragment, ApplyThemeFragment, ApplyFingurePrintFragment,
         * LockUnlockAppScreenFragmentNew and BaseBottomSheetFragment get no fields from this
         * component. Their inject methods return without doing anything.
         */
        @Override
        public void inject(ThemeScreenFragment themeScreenFragment) {
        }

        @Override
        public void inject(VaultMainFragment vaultMainFragment) {
            injectVaultMainFragment(vaultMainFragment);
        }

        @Override
        public void inject(photoGallery photoGallery) {
            injectPhotoGallery(photoGallery);
        }

        @Override
        public void inject(confirmPinFragment confirmPinFragment) {
            injectConfirmPinFragment(confirmPinFragment);
        }

        @Override
        public void inject(ApplyThemeFragment applyThemeFragment) {
        }

        @Override
        public void inject(ApplyFingurePrintFragment applyFingurePrintFragment) {
        }

        @Override
        public void inject(confirmPatternFragment confirmPatternFragment) {
            injectConfirmPatternFragment(confirmPatternFragment);
        }

        @Override
        public void inject(SelectionSheetFragment selectionSheetFragment) {
            // Both selection sheets use injectDataLayer setters instead of injectPresenter ones,
            // but still receive the same themeProvider object.
            injectBottomSheet(selectionSheetFragment);
        }

        @Override
        public void inject(AlternateSelectionSheetFragment dialogFragment) {
            injectDialogFragment(dialogFragment);
        }

        @Override
        public void inject(VaultImageFragment vaultImageFragment) {
            injectVaultImageFragment(vaultImageFragment);
        }

        @Override
        public void inject(LockUnlockAppScreenFragmentNew lockUnlockAppScreenFragmentNew) {
        }

        @Override
        public void inject(VideoGallery videoGallery) {
            injectVideoGallery(videoGallery);
        }

        @Override
        public void inject(BaseBottomSheetFragment baseBottomSheetFragment) {
        }

        /**
         * Each helper follows this pattern: one read of the memoized provider, one setter call,
         * then the instance it was given is returned. Every fragment therefore holds the identical
         * AppLockViewModel.
         */
        public final HomeFragment injectHomeFragment(HomeFragment instance) {
            HomeFragmentFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final photoGallery injectPhotoGallery(photoGallery instance) {
            PhotoGalleryFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final PhotoViewerFragment injectPhotoViewerFragment(PhotoViewerFragment instance) {
            PhotoViewerFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final vaultVideoFragment injectVaultVideoFragment(vaultVideoFragment instance) {
            VaultVideoFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final VideoPlayer injectVideoPlayer(VideoPlayer instance) {
            VideoPlayerFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final VaultMainFragment injectVaultMainFragment(VaultMainFragment instance) {
            VaultMainFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final confirmPinFragment injectConfirmPinFragment(confirmPinFragment instance) {
            ConfirmPinFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final confirmPatternFragment injectConfirmPatternFragment(confirmPatternFragment instance) {
            ConfirmPatternFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final SelectionSheetFragment injectBottomSheet(SelectionSheetFragment instance) {
            // The cast throws ClassCastException before the setter runs if themeProvider yields
            // another type.
            SelectionSheetInjector.injectDataLayer(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final AlternateSelectionSheetFragment injectDialogFragment(
                AlternateSelectionSheetFragment instance) {
            AlternateSheetInjector.injectDataLayer(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final VaultImageFragment injectVaultImageFragment(VaultImageFragment instance) {
            // Same shared object as the other vault fragments, so a change made through one
            // fragment is visible to the others.
            VaultImageFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }

        public final VideoGallery injectVideoGallery(VideoGallery instance) {
            // The last fragment helper. It follows the same single-provider pattern as the rest.
            VideoGalleryFieldSetter.injectPresenter(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            return instance;
        }
    }

    /**
     * View model scope. A new one is created on each ViewModelComponentBuilder.build(). It exposes
     * a map from class name to provider and an empty assisted map for Hilt's view model factory.
     */
    public static final class ViewModelComponentImpl extends ReceiverEntryPoint {
        public Provider inAppPremiumViewModelProvider;

        public Provider mainViewModelProvider;

        public final ViewModelComponentImpl viewModelImpl = this;

        public final AppComponentImpl componentImpl;

        public final ActivityRetainedComponentImpl retainedImpl;

        public ViewModelComponentImpl(AppComponentImpl componentImpl,
                                      ActivityRetainedComponentImpl retainedImpl, SavedStateHandle savedStateHandleParam,
                                      ViewModelLifecycle viewModelLifecycle) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;

            initialize(savedStateHandleParam, viewModelLifecycle);
        }

        public final void initialize(SavedStateHandle savedStateHandleParam,
                                     ViewModelLifecycle viewModelLifecycle) {
            // Unlike the application providers, these are not passed through DoubleCheck.provider.
            // Each get() constructs a new view model.
            this.inAppPremiumViewModelProvider = new ViewModelSwitchingProvider(componentImpl, retainedImpl, viewModelImpl, 0);
            this.mainViewModelProvider = new ViewModelSwitchingProvider(componentImpl, retainedImpl, viewModelImpl, 1);
        }

        // View model providers keyed by the view model's class name.
        @Override
        public Map getHiltViewModelMap() {
            // ImmutableMap.of throws on duplicate keys, so the two names must stay distinct. A
            // lookup by a class name not listed here finds no provider.
            return ImmutableMap.of("com.base.architecture.io.subscription.InAppPremiumViewModel", inAppPremiumViewModelProvider,
                    "com.base.architecture.io.datalayer.main_data.MainViewModel", mainViewModelProvider);
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Empty, so neither view model is offered through the assisted path.
            return ImmutableMap.of();
        }

        /**
         * Each get() allocates a new view model, but its dependency comes from a memoized
         * application provider. Two MainViewModel instances therefore wrap the same
         * AppLockViewModel.
         */
        public static final class ViewModelSwitchingProvider implements Provider {
            public final AppComponentImpl componentImpl;

            public final ActivityRetainedComponentImpl retainedImpl;

            public final ViewModelComponentImpl viewModelImpl;

            public final int switchId;

            public ViewModelSwitchingProvider(AppComponentImpl componentImpl,
                                              ActivityRetainedComponentImpl retainedImpl,
                                              ViewModelComponentImpl viewModelImpl, int switchId) {
                this.componentImpl = componentImpl;
                this.retainedImpl = retainedImpl;
                this.viewModelImpl = viewModelImpl;
                this.switchId = switchId;
            }

            @Override
            public Object get() {
                switch (switchId) {
                    case 0:
                        // The cast assumes case 5 of SwitchingProvider yields a BillingManager,
                        // and throws ClassCastException here otherwise.
                        return new InAppPremiumViewModel((BillingManager) componentImpl.repositoryProvider.get());
                    case 1:
                        return new MainViewModel((AppLockViewModel) componentImpl.themeProvider.get());

                    default:
                        // initialize creates only ids 0 and 1.
                        throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * The builders below share one shape. A setter stores the required input, and build() passes
     * that input to Preconditions.checkBuilderRequirement with its class before constructing the
     * component, so call the setter before build().
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;

        public final AppComponentImpl componentImpl;

        public final ActivityRetainedComponentImpl retainedImpl;

        public ActivityComponentBuilder(AppComponentImpl componentImpl,
                                        ActivityRetainedComponentImpl retainedImpl) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Null is rejected at once with NullPointerException, so build() never sees a null
            // that was passed in. Calling this again replaces the stored activity.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ViewEntryPoint build() {
            // If activity was never set, this throws IllegalStateException naming Activity, and no
            // component is built.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(componentImpl, retainedImpl, activity);
        }
    }

    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;

        public final AppComponentImpl componentImpl;

        public final ActivityRetainedComponentImpl retainedImpl;

        public final ActivityComponentImpl activityImpl;

        public FragmentComponentBuilder(AppComponentImpl componentImpl,
                                        ActivityRetainedComponentImpl retainedImpl, ActivityComponentImpl activityImpl) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;
            this.activityImpl = activityImpl;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Null fails here immediately, and a later call overwrites the earlier fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public AppComponent build() {
            // If fragment was never set, this throws before the FragmentComponentImpl is built.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(componentImpl, retainedImpl, activityImpl, fragment);
        }
    }

    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public final AppComponentImpl componentImpl;

        public final ActivityRetainedComponentImpl retainedImpl;

        public ViewModelComponentBuilder(AppComponentImpl componentImpl,
                                         ActivityRetainedComponentImpl retainedImpl) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            // Rejects null right away, and a later call replaces the stored handle.
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ReceiverEntryPoint build() {
            // The two inputs are checked in order. A builder with only savedStateHandle set fails
            // on the ViewModelLifecycle check.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(componentImpl, retainedImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public SavedStateHandleHolder activityRetainedModule;

        public final AppComponentImpl componentImpl;

        public ActivityRetainedComponentBuilder(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder activityRetainedModule) {
            // Rejects null immediately, and a later call replaces the stored holder.
            this.activityRetainedModule = Preconditions.checkNotNull(activityRetainedModule);
            return this;
        }

        @Override
        public WorkerEntryPoint build() {
            // If the holder was never set, this throws before the retained component and its
            // lifecycle provider exist.
            Preconditions.checkBuilderRequirement(activityRetainedModule, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(componentImpl, activityRetainedModule);
        }
    }

    /**
     * Service builder. The service given to service() is forwarded to ServiceComponentImpl's
     * constructor.
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        public final AppComponentImpl componentImpl;

        public ServiceComponentBuilder(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // Rejects null immediately, and a later call replaces the stored service.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public EntryPointBase build() {
            // If service was never set, this throws and no ServiceComponentImpl is created.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(componentImpl, service);
        }
    }

    /**
     * Service scope. Only LockService is injected, with shared application objects plus helpers
     * created anew for each injection.
     */
    public static final class ServiceComponentImpl extends EntryPointBase {
        public final ServiceComponentImpl serviceImpl = this;

        public final AppComponentImpl componentImpl;

        public ServiceComponentImpl(AppComponentImpl componentImpl, Service serviceParam) {
            this.componentImpl = componentImpl;
        }

        @Override
        public void inject(LockService lockService) {
            injectLockService(lockService);
        }

        /**
         * Sets five fields in a fixed order: the shared AppLockViewModel and AppPreferences first,
         * then a new ForegroundAppObservable through injectSettings, a new
         * HourlyForegroundObservable through injectPreferences and a new NotificationHelper
         * through injectScheduler. Injecting the same service again hands it three new helper
         * objects, while the first two values are the same instances as before.
         */
        public final LockService injectLockService(LockService instance) {
            LockServiceFieldInjector.injectRepository(instance, (AppLockViewModel) componentImpl.themeProvider.get());
            LockServiceFieldInjector.injectMonitor(instance, (AppPreferences) componentImpl.generalProvider.get());
            LockServiceFieldInjector.injectSettings(instance, createAppLockManager());
            LockServiceFieldInjector.injectPreferences(instance, createLockHelper());
            LockServiceFieldInjector.injectScheduler(instance, createServiceHelper());
            return instance;
        }

        /**
         * Each call returns a new instance built from ApplicationContextModule_ProvideContextFactory
         * on the app module, so two injected services never share one.
         */
        public final NotificationHelper createServiceHelper() {
            return new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
        }

        /**
         * Built anew on each call over the application context. It is passed to injectPreferences.
         */
        public final HourlyForegroundObservable createLockHelper() {
            return new HourlyForegroundObservable(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
        }

        /**
         * Built anew on each call over the application context. It is passed to injectSettings.
         */
        public final ForegroundAppObservable createAppLockManager() {
            return new ForegroundAppObservable(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
        }
    }
}
