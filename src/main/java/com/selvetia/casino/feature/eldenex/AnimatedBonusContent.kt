/*
 * Picks and draws the top bar for the bonus screens. While the history or list flag is set, or the
 * route is GalveTraDetails, it shows the configured HomeAppBar with the route title, a back button
 * and a logo button. Otherwise it shows a SimpleAppBar whose title, back action and filter button
 * come from the BonusBarItems. The caller owns the flags and the title as MutableState, so
 * changing them recomposes the bar and switches between the two.
 */
package com.selvetia.casino.feature.eldenex

import app.ui.button.IconButton
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.appbar.SimpleAppBar
import bonusbar.BonusBarItems
import buttons.filterButton
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.routing.BonusRoute
import config.AppConfigHolder
import app.promo.AppColors
import resources.icons.IconDrawables
import t2.p5_2

internal class AnimatedBonusContent(
    private val route: BonusRoute?,
    private val items: BonusBarItems,
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val viewModel: EldeNexViewModel,
    private val bonusesList: List<BonusEntity>,
    private val scrollState: p5_2,
    private val historyRouteState: MutableState<Boolean>,
    private val listRouteState: MutableState<Boolean>,
    private val routeTitleState: MutableState<String?>
) {
    @Composable
    fun AnimatedVisibilityScope.renderAnimatedContent() {
        BonusBar(
            item = items
        )
    }

    @Composable
    private fun AnimatedVisibilityScope.BonusBar(
        item: BonusBarItems
    ) {
        // Any one of the three conditions is enough; for example, listRouteState set to true gives
        // the HomeAppBar on any route.
        if (historyRouteState.value || listRouteState.value || route == BonusRoute.GalveTraDetails) {
            AppConfigHolder.get().appBar().HomeAppBar(
                modifier = Modifier
                    .padding(bottom = AppColors.appBarBottomPadding)
                    .fillMaxWidth(),
                items = item,
                title = routeTitleState.value,
                navigationButton = IconButton.NavigationButton(
                    onClick = { handleBack(navController, onBack, viewModel) }
                ),
                action = IconButton.LogoButton(onClick = viewModel::navigateToLanding),
                listState = bonusesList,
                scrollState = scrollState
            )
        } else {
            SimpleAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = item.title(),
                icon = IconDrawables.getCloseIcon(),
                action = {
                    if (item.isVisible()) {
                        // The filter button is drawn only while item.isVisible() is true, and it
                        // is drawn disabled when isEnabled() is false.
                        filterButton(
                            enabled = item.isEnabled(),
                            onClick = item.onClick()
                        )
                    }
                },
                onBack = item.onBack()
            )
        }
    }

    // ============= Event Handlers =============

    private fun handleBack(
        navController: NavHostController,
        onBack: () -> Unit,
        viewModel: EldeNexViewModel
    ) {
        // popBackStack returns false when there was nothing to pop, so the outer onBack then
        // leaves the flow; after a real pop only the view model is told.
        if (!navController.popBackStack()) {
            onBack()
        } else {
            viewModel.onNavigatedBack()
        }
    }

}
