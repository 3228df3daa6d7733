/*
 * Sets onboardingManager on a LiveMatchDetailsViewModel after construction, because
 * LiveMatchDetailsViewModelFactory.create does not take it.
 */
package com.selvetia.app.application.details;

import com.selvetia.app.application.onboarding.OnboardingManager;

public abstract class LiveMatchDetailsViewModelInjector {
    public static void injectOnboardingManager(LiveMatchDetailsViewModel instance, OnboardingManager onboardingManager) {
        instance.onboardingManager = onboardingManager;
    }
}
