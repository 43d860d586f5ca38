package app.overlay;

import com.base.architecture.io.ui.activity.SettingOverlayActivity;

import app.lock.dao.AppLockViewModel;

/**
 * Field setter for SettingOverlayActivity (not the view binding app.binding.OverlayBinding).
 */
public abstract class OverlayBinding {
    public static void injectRepository(SettingOverlayActivity instance, AppLockViewModel repository) {
        instance.dataLayer = repository;
    }
}
