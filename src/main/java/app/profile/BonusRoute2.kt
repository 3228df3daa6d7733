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

class BonusRoute2(
    private val family: BonusFamily?,
    private val category: BonusCategoryV2?,
    private val onCasinoClick: () -> Unit,
    private val onSportClick: () -> Unit,
    private val onCouponClick: () -> Unit,
    private val onSelect: (NavigateAction) -> Unit,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The bonus screen depends on which platform the build targets
        if (BuildConfigApp.IS_NEW_PLAT) {
            // The three click callbacks are passed by position, so their order must match
            // EldeNexScreen's parameters. Family and category reach only this screen.
            EldeNexScreen(bonusFamily = family, category = category,
                onCasinoClick,
                onSportClick,
                onCouponClick,)
        } else {
            // This screen takes onSelect but never receives family or category, so those
            // constructor values matter only in the new-platform branch.
            CUBonusScreen(
                onSportBonusItemClick = { onSelect(NavigateAction.SportBonus(it)) },
                bonusesAllSportsClick = onCasinoClick,
                bonusesAllCasinoGamesClick = onSportClick,
                onBack = onCouponClick
            )
        }
    }
}
