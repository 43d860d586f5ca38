package injection;

import com.base.architecture.io.ui.activity.SettingOverlayActivity;

/**
 * Injects the dependencies of a {@link SettingOverlayActivity}; called once by its Hilt base.
 */
public interface SettingOverlayActivityInjector {
    void inject(SettingOverlayActivity activity);
}
