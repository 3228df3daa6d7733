/*
 * Shows a detail screen of top-winning games for a lobby widget, with optional tabs to switch
 * between widgets. SelvaBexDetailScreen obtains a view model built from its arguments and collects
 * its uiState. It passes that state to the stateless SelvaBexDetailContent. Tab clicks go back to
 * viewModel.changeDateType, and the view model then emits a new state that recomposes the content.
 * The content lays out a collapsing top bar, tabs only when several widgets exist, then a shimmer
 * placeholder, the winners list or an empty view.
 */
package com.selvetia.casino.feature.game.winners.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import arrangement.GameArrangement
import app.ui.button.IconButton
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import components.appComponents
import dimens.defaultSpacing as defaultPadding
import effects.shimmerEffect
import app.casino.lobby.NoResultView
import jackpot.JackpotItemLoading
import casino.widget.LobbyWidgetEntity
import app.ui.tabs.TabRow
import appbar.AppBarConfig
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import selvabex.SelvaBexDetailState

@Composable
fun SelvaBexDetailScreen(
    lobbyType: LobbyType,
    widgetId: Int,
    modifier: Modifier = Modifier,
    orientation: GameArrangement = GameArrangement.VERTICAL,
    widgetTypeId: Long? = null,
    pageTitle: String? = null,
    viewModel: SelvaBexDetailViewModel =
        hiltViewModel<SelvaBexDetailViewModel, SelvaBexDetailViewModel.SelvaBexDetailViewModelFactory>(
            creationCallback = { factory ->
                factory.create(lobbyType, widgetId, widgetTypeId, pageTitle)
            }
        ),
    onItemClick: (TopWinningGameEntity) -> Unit,
    onButtonOne: () -> Unit = {},
    onButtonTwo: () -> Unit = {},
    onButtonThree: () -> Unit = {}
) {
    // collectAsState recomposes this screen whenever the view model emits a new state.
    val winnersDetailUiState by viewModel.uiState.collectAsState()
    SelvaBexDetailContent(
        widgetId = widgetId,
        modifier = modifier,
        state = winnersDetailUiState,
        orientation = orientation,
        onTabClick = {
            viewModel.changeDateType(it.lobbyWidgetType)
        },
        onItemClick = onItemClick,
        onButtonOne = onButtonOne,
        onButtonTwo = onButtonTwo,
        onButtonThree = onButtonThree,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelvaBexDetailContent(
    widgetId: Int,
    modifier: Modifier = Modifier,
    state: SelvaBexDetailState,
    orientation: GameArrangement = GameArrangement.VERTICAL,
    onTabClick: (LobbyWidgetEntity) -> Unit,
    onItemClick: (TopWinningGameEntity) -> Unit,
    onButtonOne: () -> Unit = {},
    onButtonTwo: () -> Unit = {},
    onButtonThree: () -> Unit = {},
) {
    // Tied to the Scaffold through nestedScroll, this lets content scrolling hide the top bar on
    // upward scroll and bring it back on any downward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            // A single widget names the screen; otherwise the generic "top winners" text is used
            val title = if (state.widgets.size == 1) state.widgets.first().name
            else {
                // Also used when widgets is empty, since the single-widget branch needs exactly
                // one entry.
                TranslationsPrefService.general.selvaBex
            }
            appComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig(title = title, onBackClick = onButtonThree),
                state.pageTitle ?: title,
                IconButton.NavigationButton(onClick = onButtonThree),
                IconButton.LogoButton(onClick = onButtonTwo),
                if (state.isLoggedIn) {
                    // Logged-in users get balance and account buttons, and the account button
                    // triggers onButtonOne.
                    listOf(IconButton.BalanceButton(), IconButton.AccountButton(onClick = onButtonOne))
                } else {
                    // Guests get a single join button whose action calls UserState.logoutUser().
                    listOf(
                        IconButton.AuthButton(TranslationsPrefService.general.join, { UserState.logoutUser() })
                    )
                },
                scrollBehavior,
            )
        },
        content = {
            Column(
                modifier = Modifier.padding(it),
            ) {
                // With exactly one widget no tabs are drawn, since its name is already the title.
                if (state.widgets.size > 1) {
                    Spacer(Modifier.height(defaultPadding))
                    SelvaBexTab(
                        widgetId = widgetId,
                        modifier = Modifier.padding(horizontal = defaultPadding).fillMaxWidth(),
                        entities = state.widgets,
                        onItemClick = onTabClick,
                    )
                }
                // The loading flag wins over any list still held in state, so old results never
                // show during a reload.
                if (state.widgetLoading) {
                    WinnersListLoadingContent()
                } else {
                    val items = state.selvaBex?.topWinningGameEntityList
                    // A null selvaBex, a null list and an empty list all lead to NoResultView.
                    if (!items.isNullOrEmpty()) {
                        Spacer(Modifier.height(defaultPadding))
                        appComponents.selvaBex.SelvaBexList(
                            items,
                            Modifier.padding(horizontal = defaultPadding).fillMaxSize(),
                            onItemClick,
                            orientation,
                        )
                    } else {
                        NoResultView(
                            emptyState = EmptyState.EmptySelvaBex,
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun WinnersListLoadingContent() {
    Column(modifier = Modifier.padding(defaultPadding)) {
        // Always draws eight placeholder rows, whatever number of results arrives.
        repeat(8) {
            WinnersListLoadingItem()
        }
    }
}

@Composable
private fun WinnersListLoadingItem() {
    JackpotItemLoading(
        modifier = Modifier.shimmerEffect()
    ) {}
}

@Composable
private fun SelvaBexTab(
    widgetId: Int,
    modifier: Modifier,
    entities: List<LobbyWidgetEntity>,
    onItemClick: (LobbyWidgetEntity) -> Unit
) {
    // The first index is the entity whose lobbyWidgetType equals widgetId. For example, widgetId 7
    // with types [3, 7, 9] gives 1, while widgetId 5 gives -1, which falls back to 0.
    // rememberSaveable has no keys, so a later change to entities does not recompute this index.
    var selectedIndex by rememberSaveable {
        mutableIntStateOf(entities.indexOfFirst { it.lobbyWidgetType == widgetId }.takeIf { it >= 0 } ?: 0)
    }

    // On selection the highlight moves at once, then the chosen entity is reported so the view
    // model can reload.
    TabRow(
        tabTitles = entities.map { it.name },
        modifier = modifier,
        selectedTabIndex = selectedIndex,
        selectedTextColor = appComponents.tabColors.selectedColor(),
        unselectedTextColor = appComponents.tabColors.unselectedColor(),
        onTabSelected = {
            selectedIndex = it
            onItemClick(entities[selectedIndex])
        }
    )
}
