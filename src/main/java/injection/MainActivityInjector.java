package injection;

import com.base.architecture.io.ui.activity.MainActivity;

/**
 * Injects the dependencies of a {@link MainActivity}; called once by its Hilt base.
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
