/*
 * Hands an OnBoardingActivity its AppLockViewModel by writing the activity's dataLayer field
 * directly.
 */
package app.onboarding;

import com.base.architecture.io.ui.activity.onboardingscreen.OnBoardingActivity;

import app.lock.dao.AppLockViewModel;

public abstract class OnBoardingActivityFieldSetter {
    public static void injectRepository(OnBoardingActivity instance, AppLockViewModel repository) {
        // Overwrites any value set earlier.
        instance.dataLayer = repository;
    }
}
