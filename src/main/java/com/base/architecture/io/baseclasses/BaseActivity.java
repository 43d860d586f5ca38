/*
 * Base activity that a subclass extends by giving a layout id. On creation it pins font scale to
 * 1, applies the no-action-bar theme, colours the window by layout, inflates a data binding,
 * registers the shared storage-permission observer and then calls the initViews and initListeners
 * hooks. MainViewModel and InAppPremiumViewModel are built lazily by ViewModelLazy from this
 * package's store, factory and extras providers, so both live in this activity's ViewModelStore.
 */
package com.base.architecture.io.baseclasses;

import app.di.StoragePermissionObserver;
import app.di.AppViewModel;

import app.lock.util.AppUtils;
import app.prefs.AppPreferences;
import screen.ScreenPreparer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.base.architecture.io.R;
import com.base.architecture.io.datalayer.main_data.MainViewModel;
import com.base.architecture.io.subscription.InAppPremiumViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public abstract class BaseActivity<T extends ViewDataBinding, V extends AppViewModel> extends AppCompatActivity{
    public ViewDataBinding mViewDataBinding;

    public AppPreferences mySharedPreferences;

    /**
     * Resolved on the first getMainViewModel call; the null extras producer makes
     * MainExtrasProvider fall back to the activity's default creation extras.
     */
    @NonNull private final Lazy mainViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new MainStoreProvider(this),
            new MainFactoryProvider(this),
            new MainExtrasProvider(null,this));

    /**
     * Built the same way as mainViewModel, on the first getInAppPremiumViewModel call.
     */
    @NonNull private final Lazy inAppPremiumViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(InAppPremiumViewModel.class),
            new PremiumStoreProvider(this),
            new PremiumFactoryProvider(this),
            new PremiumExtrasProvider(null,this));


    /**
     * Layout inflated by initBinding; its value also picks the window colour, so it must be valid
     * before onCreate runs.
     */
    public abstract int getLayoutId();

    /**
     * Empty hooks for subclasses, each called once from onCreate after the binding exists.
     */
    public void initViews() {
    }

    public void initListeners() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        if (newBase != null){
            // Ignore the system font scale so layouts keep their designed text size
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.fontScale = 1.0f;
            applyOverrideConfiguration(config);
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before initBinding calls setContentView, so the inflated views pick it
        // up.
        setTheme(R.style.AppTheme_NoActionBar);
        initBinding();
        setupLifecycleObserver();
        // initViews and initListeners run after the binding is set, so overrides can read
        // getViewDataBinding(); initBinding throws rather than leave it null.
        initViews();
        initListeners();
    }

    /**
     * Window colour is picked per layout before the content is set, and the language screen also
     * runs prepareScreen first. Any exception is rethrown with its cause, so creation stops there.
     */
    public final void initBinding(){
        try{
            switch (getLayoutId()) {
                case R.layout.activity_splash:
                    AppUtils.setWindowTransparent(this, R.color.back_color);
                    break;
                case R.layout.activity_language:
                    prepareScreen();
                    AppUtils.setWindowTransparent(this, R.color.back_color);
                    break;
                default:
                    AppUtils.setWindowTransparent(this, R.color.white);
            }
            setViewDataBinding(DataBindingUtil.setContentView(this, getLayoutId()));
            getViewDataBinding().executePendingBindings();
        }catch (Exception e){
            throw new IllegalStateException("Could not set up the activity layout", e);
        }
    }

    /**
     * StoragePermissionObserver.INSTANCE is one object shared by every activity; each onCreate
     * hands it this activity and adds it to this activity's lifecycle.
     */
    public void setupLifecycleObserver(){
        StoragePermissionObserver permObs = StoragePermissionObserver.INSTANCE;
        permObs.setContext(this);
        getLifecycle().addObserver(permObs);
    }

    public final void prepareScreen(){
        ScreenPreparer.Companion.prepare(this);
    }

    /**
     * Unchecked cast: it returns null before initBinding runs, and a T that differs from the
     * binding class for getLayoutId fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public final T getViewDataBinding() {
        return (T) mViewDataBinding;
    }

    public final void setViewDataBinding(@NonNull ViewDataBinding viewDataBinding) {
        mViewDataBinding = viewDataBinding;
    }

    /**
     * This activity is the lifecycle owner, so the callback is active only while the activity is
     * started and is removed when it is destroyed.
     */
    public final void addBackPressCallback(@NonNull Function0 backPressCallBack){
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(backPressCallBack));
    }

    @NonNull
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModel.getValue();
    }

    public final AppPreferences getSharedPreferences() {
        return mySharedPreferences;
    }

    @NonNull
    public final InAppPremiumViewModel getInAppPremiumViewModel() {
        return (InAppPremiumViewModel) inAppPremiumViewModel.getValue();
    }
}
