/*
 * Static helper that assigns an OnboardingManager to LiveMatchDetailsFragment2's package-visible
 * onboardingManager field, the same field marked with Inject.
 */
package app.fragments;

import com.selvetia.app.application.onboarding.OnboardingManager;

public abstract class OnboardingManagerInjector {
    public OnboardingManagerInjector() {
    }

    public static void injectOnboardingManager(LiveMatchDetailsFragment2 instance, OnboardingManager onboardingManager) {
        instance.onboardingManager = onboardingManager;
    }
}
