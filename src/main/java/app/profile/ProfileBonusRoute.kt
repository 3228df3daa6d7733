/*
 * Picks the casino bonus screen for a navigation destination from the BuildConfigApp.IS_NEW_PLAT
 * flag, forwarding an optional category and four callbacks held by the route. In both branches the
 * first, second and third actions serve as the sports, casino and back handlers, so either screen
 * keeps the same navigation.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selvetia.casino.feature.bonus.CUBonusScreen
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.casino.feature.eldenex.EldeNexScreen
import com.selvetia.data.configs.BuildConfigApp

class ProfileBonusRoute(
    private val category: BonusCategoryV2?,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val onBonusSelect: (NavigateAction) -> Unit
) {

    @Composable
    fun AnimatedContentScope.renderContent(entry: NavBackStackEntry) {
        // The new platform shows the category-based casino bonus screen
        if (BuildConfigApp.IS_NEW_PLAT) {
            // Only this branch receives the category, which is passed through even when null.
            EldeNexScreen(
                bonusFamily = BonusFamily.Casino,
                category = category,
                onNavigateToSport = onFirstAction,
                onNavigateToCasino = onSecondAction,
                onNavigateToPreviousScreen = onThirdAction
            )
        } else {
            CUBonusScreen(
                family = BonusFamily.Casino,
                onSportBonusItemClick = { onBonusSelect(NavigateAction.SportBonus(it)) },
                bonusesAllSportsClick = onFirstAction,
                bonusesAllCasinoGamesClick = onSecondAction,
                onBack = onThirdAction
            )
        }
    }
}
