/*
 * Renders a casino game list as a Compose screen. A Scaffold holds a top bar whose buttons depend
 * on login state, a snackbar host, optional category tabs, an optional provider-filter and search
 * row, and a paged game grid. The selected tab index is kept in local state, seeded from the
 * caller's SelectedCategory, and also reported upward through onCategorySelected. Every click is
 * forwarded to a caller-supplied lambda, so this composable holds no navigation logic. The only
 * state it keeps is the tab index and the top bar's scroll behavior.
 */
package app.casino.gamelist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import casino.ui.buttons.FilterButton
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.base.BaseCasinoScreenState
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import app.ui.button.IconButton as BarItem
import appbar.AppBarConfig
import components.AppComponents
import gamefilter2.GameFilterState
import gamegrid.gamesLazyGrid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import app.consent2.AppDialogManager as SnackBarManager
import com.selvetia.melbetgh.R
import app.category.SelectedCategory
import app.snackbar.SnackBarHost
import dimens.defaultSpacing
import dimens.screenPadding

/**
 * Stateless apart from the tab index: data arrives through state, filterState and games, and each
 * user action leaves through one of the callback parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GameListScreen(
    lobbyType: LobbyType,
    state: BaseCasinoScreenState,
    filterState: GameFilterState,
    games: StateFlow<PagingData<BaseGameEntity>>,
    title: String,
    modifier: Modifier = Modifier,
    filters: ImmutableList<ProviderEntity> = persistentListOf(),
    selectedCategory: SelectedCategory = SelectedCategory(),
    onNavigationClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onSignUpClick: () -> Unit = {},
    onDepositClick: () -> Unit = {},
    onBalanceClick: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onCategorySelected: (CategoryEntity) -> Unit,
    onGameClickLazy: (BaseGameEntity, PagingData<BaseGameEntity>) -> Unit,
) {
    // The tab row and the index lookups below both use this list, so an index here is a position
    // in state.categories.
    val gameCategories = state.categories
    // Recomputed only when selectedCategory or the list size changes; otherwise the tab set by
    // clicks below survives recomposition. For ids [5, 7, 9], selectedCategoryId 7 gives 1, while
    // an id not in the list gives -1, which is raised to 0 so the first tab is shown. A replaced
    // list of the same size keeps the old index.
    var selectedCategoryIndex by remember(selectedCategory, gameCategories.size) {
        mutableIntStateOf(
            gameCategories
                .indexOfFirst { it.id == selectedCategory.selectedCategoryId }
                .coerceAtLeast(0),
        )
    }
    // Unchanged providers, themes and limits count as an empty filter.
    val isFilterEmpty by filterState.filterChangeState()
    // Delegated read of the manager's current message, passed unchanged to SnackBarHost below.
    val snackBarMessage by SnackBarManager.stateHolderFlow
    // The Scaffold's nestedScroll connection and the top bar share this behavior, so scrolling the
    // grid hides the bar and any reverse scroll reveals it again.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppComponents.get().topBar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig(
                    title = title,
                    onBackClick = onNavigationClick,
                    onProfileClick = onProfileClick,
                ),
                title,
                BarItem.NavigationButton(onClick = onNavigationClick),
                BarItem.BalanceButton(onClick = onBalanceClick),
                if (state.isLoggedIn) {
                    // A logged-in user gets two trailing buttons, account and a deposit AuthButton
                    // labelled from the translation prefs.
                    listOf(
                        BarItem.AccountButton(onClick = onProfileClick),
                        BarItem.AuthButton(TranslationsPrefService.general.deposit, onDepositClick),
                    )
                } else {
                    // A guest gets a single trailing AuthButton with the join label.
                    listOf(
                        BarItem.AuthButton(
                            TranslationsPrefService.general.join,
                            { UserState.logoutUser() },
                        ),
                    )
                },
                scrollBehavior,
            )
        },
        snackbarHost = {
            SnackBarHost(data = snackBarMessage)
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            // With no categories the tab row is omitted entirely instead of being drawn empty.
            if (gameCategories.isNotEmpty()) {
                AppComponents.get().categoryTabs.Content(
                    gameCategories,
                    Modifier
                        .padding(top = 1.dp)
                        .fillMaxWidth(),
                    false,
                    selectedCategoryIndex,
                    true,
                    { category ->
                        onCategorySelected(category)
                        // After notifying the caller, the local index moves at once, so the
                        // highlight follows the tap without waiting for a new selectedCategory. If
                        // the caller then passes one, the remember key changes and the index is
                        // recomputed from it. A category missing from the list falls back to 0.
                        selectedCategoryIndex = gameCategories
                            .indexOfFirst { it.id == category.id }
                            .coerceAtLeast(0)
                    },
                )
            }

            // The row also stays visible when the filters list is empty but providers are still
            // selected, so an active selection can still be seen and opened.
            if (filters.isNotEmpty() || filterState.selectedProviders.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = screenPadding)
                        .padding(bottom = defaultSpacing)
                        .fillMaxWidth(),
                ) {
                    // weight(1f) gives this pill all width not taken by the spacer and the 36 dp
                    // search button. clip comes before clickable so the ripple stays inside the
                    // rounded corners.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .height(36.dp)
                            .clip(RoundedCornerShape(defaultSpacing))
                            .clickable(onClick = onLoginClick)
                            .background(
                                MaterialTheme.colorScheme.surfaceContainer,
                                RoundedCornerShape(defaultSpacing),
                            )
                            .padding(end = defaultSpacing),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Shown as active whenever filterState reports a change from the defaults,
                        // because isFilterActive is the negation of isFilterEmpty.
                        FilterButton(
                            isFilterActive = !isFilterEmpty,
                            tint = MaterialTheme.colorScheme.onSurface,
                            onFilterClick = onLoginClick,
                        )
                        // Taking the leftover weight pushes the arrow icon to the pill's end edge,
                        // whatever the label's length.
                        Text(
                            text = filterState.providerLabel,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                    // Keeps a screenPadding gap between the pill and the search button.
                    Spacer(modifier = Modifier.width(screenPadding))
                    // Sized 36 dp to match the pill's height, so the row reads as one line of
                    // controls.
                    IconButton(
                        onClick = onSearchClick,
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.surfaceContainer, CircleShape)
                            .size(36.dp),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_search),
                            contentDescription = null,
                        )
                    }
                }
            }

            // The StateFlow is collected into LazyPagingItems here, and that instance is recreated
            // on recomposition, while the grid also gets login and loading flags from state.
            gamesLazyGrid(
                isLoggedIn = state.isLoggedIn,
                games = games.collectAsLazyPagingItems(),
                modifier = Modifier.fillMaxSize(),
                isLoading = state.showLoading,
                onGameClick = { onGameClickLazy(it, games.value) },
            )
        }
    }
}
