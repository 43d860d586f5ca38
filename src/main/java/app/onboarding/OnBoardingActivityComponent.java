package app.onboarding;

import com.base.architecture.io.ui.activity.onboardingscreen.OnBoardingActivity;

/**
 * Injects the dependencies of an {@link OnBoardingActivity}; called once by its Hilt base.
 */
public interface OnBoardingActivityComponent {
    void inject(OnBoardingActivity activity);
}
