package injection;

import com.base.architecture.io.ui.activity.AuthencationActivity;

/**
 * Injects the dependencies of a {@link AuthencationActivity}; called once by its Hilt base.
 */
public interface AuthencationActivityInjector {
    void inject(AuthencationActivity activity);
}
