package com.selvetia.casino.feature.bonus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavHostController
import bonus.footer.BonusLoadingContent
import bonus.footer.BonusState
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel

/**
 * The CU bonus graph: list, details, filter, history, history filter and history details, on the
 * controller that the screen's top bar also drives. The graph itself is BonusLoadingContent.
 * walletState is the list's load state; the list destination reads the pages and the wallet
 * switch from the view model itself.
 */
@Composable
internal fun BonusNavHost(
    navHostController: NavHostController,
    family: BonusFamily,
    bonusViewModel: CUBonusViewModel,
    gameLauncherModel: GameLauncherViewModel,
    bonusState: BonusState,
    walletState: Any,
    isFilterApplied: Boolean,
    onSportBonusItemClick: (SportBonusGameItemEntity) -> Unit,
    onBonusesAllSports: () -> Unit,
    onBonusesAllCasinoGames: () -> Unit,
    onBack: () -> Unit,
    onActivateBonus: (BonusEntity) -> Unit,
    onCancelBonus: (BonusEntity) -> Unit,
    onPauseBonus: (BonusEntity) -> Unit,
    onBonusClick: (BonusEntity) -> Unit,
) {
    // The destinations read these through State, so they see the latest values without the
    // graph being rebuilt.
    val bonusStateHolder = rememberUpdatedState(bonusState)
    val filterAppliedHolder = rememberUpdatedState(isFilterApplied)
    // Kept across recompositions, so the graph is built once for these inputs.
    val content = remember(
        navHostController, family, bonusViewModel, gameLauncherModel, onSportBonusItemClick,
        onBonusesAllSports, onBonusesAllCasinoGames, onBack, onActivateBonus, onCancelBonus, onPauseBonus,
        onBonusClick,
    ) {
        BonusLoadingContent(
            navController = navHostController,
            family = family,
            viewModel = bonusViewModel,
            bonusState = bonusStateHolder,
            filterActiveState = filterAppliedHolder,
            gameLauncherViewModel = gameLauncherModel,
            onSportBonusItemClick = onSportBonusItemClick,
            onBonusesAllSports = onBonusesAllSports,
            onBonusesAllCasinoGames = onBonusesAllCasinoGames,
            onClose = onBack,
            onActivateBonus = onActivateBonus,
            onCancelBonus = onCancelBonus,
            onPauseBonus = onPauseBonus,
            onBonusClick = onBonusClick,
        )
    }
    content.LoadingContent()
}
