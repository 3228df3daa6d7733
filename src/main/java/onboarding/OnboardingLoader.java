package onboarding;

import app.notifications.models.OnboardingId;

import df0.b_2;

public interface OnboardingLoader {

    /**
     * Takes several onboarding ids at once plus a b_2 callback. The result is typed only as
     * Object.
     */
    Object load(OnboardingId[] onboardingIds, boolean stretchOverNavigation, b_2 cb);

}
