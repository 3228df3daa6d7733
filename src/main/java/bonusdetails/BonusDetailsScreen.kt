/*
 * Loads the details for the passed bonus on entry and collects the view model's state. It shows
 * the bonus card inside the shared transition scope, then the description and the games footer.
 * Every action, and back, goes out through callbacks. A joined bonus sends the screen back through
 * onPopBackAfterJoin.
 */
package bonusdetails

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.loading.LoadingLayout
import bonus.footer.BonusDescription
import bonus.footer.CUDetailFooterForGames
import casino.bonus.cu.CUBonusItem
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import dimens.defaultSpacing

/**
 * The CU bonus details: the bonus card with its action buttons, the description and the games or
 * sports the bonus counts on. The details are loaded for [bonusEntity] when the screen opens.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun bonusDetailsScreen(
    animationScope: SharedTransitionScope,
    bonusEntity: BonusEntity,
    animatedVisibilityScope: AnimatedVisibilityScope,
    model: CUBonusViewModel,
    onSportBonusItemClick: (SportBonusGameItemEntity) -> Unit,
    onResumeBonus: (BonusEntity) -> Unit,
    onPauseBonus: (BonusEntity) -> Unit,
    onSelectBonus: (BonusEntity) -> Unit,
    onActivateBonus: (BonusEntity) -> Unit,
    onCancelBonus: (BonusEntity) -> Unit,
    onAllSports: () -> Unit,
    onAllCasinoGames: () -> Unit,
    onPlayLiveGame: (BonusGameEntity) -> Unit,
    onShowMorePromotionGames: (BonusDetailsEntity) -> Unit,
    onPopBackAfterJoin: () -> Unit,
    onBackNavigation: () -> Unit,
) {
    // The initial state is used until the first emission, so the details start as absent and the
    // argument is shown.
    val state by model.uiState.collectAsState(model.initialState)

    // Keyed on the entity, so loading runs again only when a different bonus (by equality) is
    // passed.
    LaunchedEffect(bonusEntity) {
        model.loadBonusDetails(bonusEntity)
    }

    // Once the bonus is joined the entry's argument and the loaded details are dropped.
    LaunchedEffect(state.bonusActivatedId) {
        // Zero means nothing has been joined yet, so the first composition does nothing; any other
        // id pops the screen once per new id.
        if (state.bonusActivatedId != 0L) onPopBackAfterJoin()
    }

    // System back goes to onBackNavigation instead of the default pop.
    BackHandler(onBack = onBackNavigation)

    // The loaded details carry the freshest copy of the bonus; until they arrive the argument is
    // shown.
    val bonus = state.details?.bonus ?: bonusEntity

    // While showLoading is set, LoadingLayout handles the loading display over the content.
    LoadingLayout(modifier = Modifier.fillMaxSize(), isLoading = state.showLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // CUBonusItem is called inside the shared transition scope, where it runs with the
            // transition scope as receiver.
            with(animationScope) {
                // The active look follows isActive(), and the free-bet look follows the FreeBet UI
                // type. A tap on the card goes to onSelectBonus.
                CUBonusItem(
                    isVisible = true,
                    bonus = bonus,
                    animatedVisibilityScope = animatedVisibilityScope,
                    modifier = Modifier
                        .padding(defaultSpacing)
                        .fillMaxWidth(),
                    isShowActive = bonus.isActive(),
                    isCasinoFreeBet = bonus.uiType == BonusUIType.FreeBet,
                    isFromGalveTra = false,
                    onResumeCallback = onResumeBonus,
                    onPauseCallback = onPauseBonus,
                    onCancelCallback = onCancelBonus,
                    onActiveCallback = onActivateBonus,
                    onBonusDetailsCallback = onSelectBonus,
                )
            }
            BonusDescription(bonus = bonus)
            // The details may still be null before loading ends; the footer gets both them and the
            // bonus.
            CUDetailFooterForGames(
                bonus = bonus,
                bonusItem = state.details,
                onSportBonusItemClick = onSportBonusItemClick,
                allSportsClick = onAllSports,
                allCasinoGamesClick = onAllCasinoGames,
                openGameClick = onPlayLiveGame,
                seeAllGames = onShowMorePromotionGames,
            )
        }
    }
}
