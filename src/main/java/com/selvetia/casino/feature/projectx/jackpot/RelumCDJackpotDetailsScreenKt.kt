/*
 * Shows the jackpot details for one lobby as a Compose screen. The public entry obtains a Hilt
 * view model built from the lobby type, lobby id and jackpot id, then hands it and the caller's
 * callbacks to a private content composable. That composable collects the view model's UI state
 * and chooses the toolbar items from the login flag. It also shows a loading layout, and a lazy
 * list of jackpot cards whose callbacks pass straight back to the caller.
 */
package com.selvetia.casino.feature.projectx.jackpot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import config.APP_CONFIG
import dimens.APP_HORIZONTAL_PADDING
import header.ToolbarHeader
import app.ui.loading.LoadingLayout
import app.consent2.AppDialogManager as SnackBarManager
import snackbar.SnackBarHost
import toolbar.ToolbarItem

/**
 * The assisted factory receives lobbyType, lobbyId and jackpotId, so each distinct combination
 * yields a view model configured for that jackpot. Callbacks are renamed one to one and default to
 * no-ops.
 */
@Composable
fun RelumCDJackpotDetailsScreen(
    lobbyType: LobbyType,
    lobbyId: Long,
    jackpotId: Int,
    modifier: Modifier = Modifier,
    model: RelumJackpotDetailViewModel = hiltViewModel(
        creationCallback = { factory: RelumJackpotDetailViewModel.Factory ->
            factory.create(lobbyType, lobbyId, jackpotId)
        }
    ),
    onJackpotClick: (RelumJackpotEntity) -> Unit = {},
    onGameListChanged: (BaseGameEntity, List<BaseGameEntity>?) -> Unit = { _, _ -> },
    onItemsChanged: (List<BaseGameEntity>) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onInfoClick: () -> Unit = {},
) = JackPotDetailContent(
    modifier = modifier,
    model = model,
    onJackpotSelected = onJackpotClick,
    onGameAction = onGameListChanged,
    onListChanged = onItemsChanged,
    onRetryAction = onRetryClick,
    onBackAction = onBackClick,
    onInfoAction = onInfoClick,
)

/**
 * Wires one snapshot of the view model state into the scaffold. Toolbar, loading flag and list all
 * read that same snapshot, so they stay consistent within a recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun JackPotDetailContent(
    modifier: Modifier = Modifier,
    model: RelumJackpotDetailViewModel,
    onJackpotSelected: (RelumJackpotEntity) -> Unit = {},
    onGameAction: (BaseGameEntity, List<BaseGameEntity>?) -> Unit = { _, _ -> },
    onListChanged: (List<BaseGameEntity>) -> Unit = {},
    onRetryAction: () -> Unit = {},
    onBackAction: () -> Unit = {},
    onInfoAction: () -> Unit = {},
) {
    // The current message is read by delegation and forwarded to the snackbar host below.
    val snackBarMessage by SnackBarManager.stateHolderFlow
    // collectAsState recomposes this function on every uiState emission. isLoggedIn, isLoading and
    // jackpots all come from here.
    val state by model.uiState.collectAsState()
    // Its nested-scroll connection is attached to the scaffold. The top bar hides while the list
    // scrolls down and returns on any upward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            APP_CONFIG.toolbar.Toolbar(
                Modifier.fillMaxWidth(),
                ToolbarHeader(TranslationsPrefService.general.casinoJackpot, onClick = onInfoAction),
                TranslationsPrefService.general.casinoJackpot,
                ToolbarItem.NavigationIcon(onClick = onInfoAction),
                ToolbarItem.ActionIcon(onClick = onBackAction),
                if (state.isLoggedIn) {
                    // Logged-in users get a status item and an icon button that triggers
                    // onRetryAction.
                    listOf(
                        ToolbarItem.Status(),
                        ToolbarItem.IconButton(onClick = onRetryAction),
                    )
                } else {
                    // Logged-out users instead see a text button labelled with the join
                    // translation, whose click calls UserState.logoutUser().
                    listOf(
                        ToolbarItem.TextButton(
                            TranslationsPrefService.general.join,
                            { UserState.logoutUser() },
                        )
                    )
                },
                scrollBehavior,
            )
        },
        snackbarHost = {
            SnackBarHost(messageData = snackBarMessage)
        },
    ) { innerPadding ->
        LoadingLayout(
            Modifier.fillMaxSize().padding(innerPadding),
            state.isLoading,
        ) {
            // Remembered within the loading layout's content, so the scroll position survives
            // recompositions of this content.
            val listState = rememberLazyListState()
            // Items are centred with a 26 dp gap between cards, and horizontal app padding is
            // applied on all sides.
            LazyColumn(
                modifier = modifier,
                state = listState,
                contentPadding = PaddingValues(APP_HORIZONTAL_PADDING()),
                verticalArrangement = Arrangement.spacedBy(26.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // One card per jackpot entry; an empty list renders no cards. The three callbacks
                // are passed unchanged to every card.
                items(state.jackpots) { jackpot ->
                    APP_CONFIG.jackpotCard.Content(
                        jackpot,
                        onJackpotSelected,
                        onGameAction,
                        onListChanged,
                    )
                }
            }
        }
    }
}
