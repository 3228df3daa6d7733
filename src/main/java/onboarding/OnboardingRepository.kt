package onboarding

import app.notifications.models.AppNotification
import app.notifications.models.OnboardingId
import com.selvetia.app.application.onboarding.OnboardingManager

/**
 * The onboarding sheet's items: of the ids asked for, those the player hasn't seen yet that
 * OnboardingItems builds (the select-leagues one; the others have no content in the app). An item
 * handled on the sheet is marked shown, so it doesn't come back.
 */
class OnboardingRepository(private val onboardingManager: OnboardingManager) : OnboardingLoader, OnboardingProvider {

    override suspend fun invoke(onboardingIds: Array<OnboardingId>, stretchOverNavigation: Boolean): List<AppNotification> =
        onboardingIds.filterNot(onboardingManager::isItemShown).mapNotNull { id ->
            if (id == OnboardingId.SelectLeaguesOnboardingId) OnboardingItems.getSelectLeaguesOnboarding(false) else null
        }

    override suspend fun provideOnboarding(onboardingNotification: AppNotification) =
        onboardingManager.markItemShown(onboardingNotification.id)
}
