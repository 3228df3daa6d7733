/*
 * Static setters hand each dependency to a JalveDorFragment2 by writing its field directly, so
 * those fields must not be private; the class is abstract and keeps no state of its own.
 */
package app.jalvedor.ui;

import com.selvetia.app.application.onboarding.OnboardingManager;
import com.selvetia.data.prefs.SharedPrefs;

import app.user.UserSharedObservable;

/**
 * Field setters for JalveDorFragment2 dependencies. They assign directly, with no null checks.
 */
public abstract class FragmentInjector {

    public static void injectOnboardingManager(JalveDorFragment2 fragment, OnboardingManager onboardingManager) {
        fragment.onboardingManager = onboardingManager;
    }

    public static void injectSharedPrefs(JalveDorFragment2 fragment, SharedPrefs sharedPrefs) {
        fragment.sharedPrefs = sharedPrefs;
    }

    /**
     * Despite its name, this sets the fragment's userState field.
     */
    public static void injectDispatcher(JalveDorFragment2 fragment, UserSharedObservable userSharedObservable) {
        fragment.userState = userSharedObservable;
    }

    /**
     * Only the provider reference is stored; nothing is read from it here.
     */
    public static void injectFavoriteBets(JalveDorFragment2 fragment, app.jalvedor.api.StateFlowProvider favoriteBetsProvider) {
        fragment.favoriteBetsProvider = favoriteBetsProvider;
    }
}
