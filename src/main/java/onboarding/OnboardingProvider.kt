package onboarding

import app.notifications.models.AppNotification

fun interface OnboardingProvider {

    /**
     * Takes one prepared notification, such as one built by OnboardingItems, and suspends until it
     * is handled.
     */
    suspend fun provideOnboarding(onboardingNotification: AppNotification)

}
