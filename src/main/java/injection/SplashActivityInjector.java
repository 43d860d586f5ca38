package injection;

import com.base.architecture.io.ui.activity.SplashActivity;

/**
 * Injects the dependencies of a {@link SplashActivity}; called once by its Hilt base.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
