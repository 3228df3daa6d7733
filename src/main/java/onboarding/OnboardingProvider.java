package onboarding;

import app.notifications.models.AppNotification;

import df0.b_2;

public interface OnboardingProvider {

    /**
     * Takes one prepared notification, such as one built by OnboardingItems, together with a b_2
     * callback.
     */
    Object provideOnboarding(AppNotification onboardingNotification, b_2 cb);

}
