/*
 * Two static helpers assign a SharedPrefs and an OnboardingManager directly into HomeFragment's
 * sharedPrefs and onboardingManager fields. Each call replaces the field's earlier value, and a
 * null argument is stored as is.
 */
package com.selvetia.app.application.home.view;

import com.selvetia.app.application.onboarding.OnboardingManager;
import com.selvetia.data.prefs.SharedPrefs;

public abstract class HomeFragmentInjector {

    public static void injectPrefs(final HomeFragment fragment,
                                   final SharedPrefs myPrefs) {
        fragment.sharedPrefs = myPrefs;
    }

    public static void injectOnboardingManager(final HomeFragment fragment,
                                               final OnboardingManager onboardingManager) {
        fragment.onboardingManager = onboardingManager;
    }
}
