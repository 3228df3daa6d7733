/*
 * Shows a two-column grid of games from Games247ViewModel and starts a game through
 * GameLauncherViewModel when an item is tapped. Both view models expose state that is collected
 * here, and their loading flags are merged into one spinner flag. A tap calls launchGameEntity.
 * When the launcher state later holds launch data or an error, an effect asks the host activity to
 * open the game or shows an error dialog, then calls onReady. The top bar's menu button toggles
 * the bottom navigation's collapsed state, and its logo expands the navigation and opens the home
 * page.
 */
package games247

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.feature.games24_7.Games247ViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.R
import app.extensions.getHostActivity
import app.consent2.AppDialogManager
import jackpot.GameItem
import app.ui.button.IconButton
import app.ui.button.TitleContent
import app.ui.button.renderAppBar
import app.navbar2.BottomNavState
import app.casino.lobby.NoResultView

/**
 * Both view models default to viewModel(), so callers that pass nothing get instances scoped to
 * the current ViewModelStoreOwner; tests or previews can pass their own instances.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Games247Screen(
    viewModel: Games247ViewModel = viewModel(),
    launcherViewModel: GameLauncherViewModel = viewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val launcherState by launcherViewModel.uiState.collectAsState()
    val consentState = remember { SnackbarHostState() }

    // The remember is keyed on both flags, so the derived value is rebuilt whenever either flag
    // changes. It is true if either model is busy: a loaded list with a busy launcher still gives
    // true.
    val showLoading by remember(uiState.showLoading, launcherState.showLoading) {
        derivedStateOf { uiState.showLoading || launcherState.showLoading }
    }

    // The remember is keyed on the list, so a new list instance from the view model replaces the
    // derived value.
    val games by remember(uiState.gameList) {
        derivedStateOf { uiState.gameList }
    }

    val context = LocalContext.current

    // The effect restarts whenever launchGameData changes, and a null value does nothing. onReady
    // runs after the navigation request even when getHostActivity returns null, because the safe
    // call skips only the navigation.
    LaunchedEffect(launcherState.launchGameData) {
        launcherState.launchGameData?.let {
            context.getHostActivity()?.onActionEvent(
                NavigateAction.OpenGameActivity(it, launcherState.gameData),
                null,
                null,
            )
            launcherViewModel.onReady()
        }
    }

    // The error path follows the same pattern: each new non-null error opens one dialog, then
    // onReady is called.
    LaunchedEffect(launcherState.error) {
        launcherState.error?.let {
            AppDialogManager.showError(it)
            launcherViewModel.onReady()
        }
    }

    Scaffold(
        topBar = {
            renderAppBar(
                modifier = Modifier,
                color = MaterialTheme.colorScheme.background,
                title = TitleContent.TitleOnly(
                    title = TranslationsPrefService.mainMenu.nards
                ),
                leftItem = IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = {
                        BottomNavState.updateCollapsed(!BottomNavState.isCollapsed())
                    }
                ),
                mainIcon = IconButton.LogoButton(
                    onClick = {
                        BottomNavState.updateCollapsed(false)
                        context.getHostActivity()?.onActionEvent(NavigateAction.OpenHomePage, null, null)
                    }
                ),
                items = buildList<IconButton> {
                    // The login check is a plain call made while the top bar composes, not an
                    // observed state. The balance button appears only if the user was logged in at
                    // that moment.
                    if (viewModel.isUserLoggedIn()) {
                        add(IconButton.BalanceButton())
                    }
                },
                scrollBehavior = null,
            )
        },
        snackbarHost = {
            SnackbarHost(consentState)
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // There are three cases. Loading with no games shows a centred spinner, no games and
            // no loading shows the empty-filter view, and any games show the grid. The overlay
            // further down covers loading over a grid that already has items.
            if (showLoading && games.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else if (games.isEmpty()) {
                NoResultView(emptyState = EmptyState.EmptyCasinoFilter)
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Keys are game ids, so they must be unique within the list, because lazy
                    // grids reject duplicate keys. A tap launches the game in demo mode when the
                    // user is not logged in.
                    items(
                        count = games.size,
                        key = { games[it].id }
                    ) { index ->
                        GameItem(
                            data = games[index],
                            isLiked = games[index].isFavorite,
                            onEntityClick = { game ->
                                launcherViewModel.launchGameEntity(
                                    gameEntity = game,
                                    isDemo = !viewModel.isUserLoggedIn(),
                                )
                            }
                        )
                    }
                }
            }

            // Keeps the loader over an already filled grid while data is refreshing
            if (showLoading && games.isNotEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
