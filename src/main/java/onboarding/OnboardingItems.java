/*
 * Builds the select-leagues onboarding notification from translated texts, an icon and a raw
 * resource chosen for light or dark mode.
 */
package onboarding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

import app.notifications.models.AppNotification;
import app.notifications.models.OnboardingId;
import app.theme.ThemeWrapper;

public abstract class OnboardingItems {

    public static final AppNotification getSelectLeaguesOnboarding(boolean isFavorite) {
        return buildSelectLeaguesOnboarding(isFavorite);
    }

    private static final AppNotification buildSelectLeaguesOnboarding(boolean isFavorite) {
        // isFavorite fills the last flag and its negation fills the fifth, while the sixth is
        // always false. getSportTranslations() must not return null here, or the call throws
        // NullPointerException.
        return new AppNotification(
                OnboardingId.SelectLeaguesOnboardingId,
                TranslationsPrefService.getSportTranslations().getSelectLeagueOnboardingTitle(),
                R.drawable.onboarding_selected_leagues_icon,
                TranslationsPrefService.getSportTranslations().getSelectLeagueOnboardingMessage(),
                !isFavorite,
                false,
                isFavorite,
                ThemeWrapper.isDarkMode() ? R.raw.selected_leagues_onboarding_dark : R.raw.selected_leagues_onboarding_light
        );
    }
}
