/*
 * Static setter that stores an OnboardingManager into a JalveDorFragment's onboardingManager
 * field, outside any constructor.
 */
package com.selvetia.app.application.jalvedor;

import com.selvetia.app.application.onboarding.OnboardingManager;

public abstract class JalveDorFragmentInjector {
    public static void injectOnboardingManager(JalveDorFragment jalveDorFragment, OnboardingManager onboardingManager) {
        jalveDorFragment.onboardingManager = onboardingManager;
    }
}
