package injection;

import com.base.architecture.io.ui.activity.LockScreenActivity;

/**
 * Injects the dependencies of a {@link LockScreenActivity}; called once by its Hilt base.
 */
public interface LockScreenActivityInjector {
    void inject(LockScreenActivity activity);
}
