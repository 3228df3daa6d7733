package onboarding

import app.notifications.models.AppNotification
import app.notifications.models.OnboardingId

fun interface OnboardingLoader {

    /**
     * Takes several onboarding ids at once and suspends until their notifications are loaded.
     */
    suspend operator fun invoke(onboardingIds: Array<OnboardingId>, stretchOverNavigation: Boolean): List<AppNotification>

}
