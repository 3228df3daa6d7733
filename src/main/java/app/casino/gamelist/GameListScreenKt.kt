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
import buttons.FilterIconButton
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.base.BaseCasinoScreenState
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import components.AppComponents
import gamefilter2.GameFilterState
import gamegrid.GamesGrid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import navigation.ScreenNavigator
import app.consent2.AppDialogManager as SnackBarManager
import resources.R
import app.category.SelectedCategory
import app.snackbar.AppSnackBar
import theme.Dimens
import toolbaritems.ToolbarItem
import toolbarmodel.ToolbarConfig

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameListScreen(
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
    onCategorySelected: (CategoryEntity) -> Unit,
    onGameClickLazy: (BaseGameEntity, PagingData<BaseGameEntity>) -> Unit,
) {
    // Read here because composition locals cannot be read inside the non-composable click callback
    // that opens the profile.
    val context = LocalContext.current
    val gameCategories = state.categories
    // Recomputed whenever the selected category or the number of categories changes. An id not
    // found gives -1, which is raised to 0, so the first category is highlighted. For example,
    // with three categories and an unknown id, the index is 0.
    var selectedCategoryIndex by remember(selectedCategory, gameCategories.size) {
        mutableIntStateOf(
            gameCategories
                .indexOfFirst { it.id == selectedCategory.selectedCategoryId }
                .coerceAtLeast(0),
        )
    }
    val isFilterEmpty by filterState.collectIsEmpty()
    // Read from the shared SnackBarManager state, so any new message recomposes this screen's
    // snackbar host.
    val snackBarMessage by SnackBarManager.stateHolderFlow
    val scrollBehavior = TopAppBarDefaults.a()

    // The same scrollBehavior is attached to the scaffold's nested scroll and passed to the
    // toolbar, so scrolling the grid reaches the toolbar.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppComponents.get().toolbar.Toolbar(
                Modifier.fillMaxWidth(),
                ToolbarConfig(
                    title = title,
                    showSearch = false,
                    isTitleCentered = true,
                    onNavigationClick = onNavigationClick,
                    onProfileClick = { ScreenNavigator.open(context) },
                    onSignUpClick = onSignUpClick,
                ),
                title,
                ToolbarItem.Navigation(onClick = onNavigationClick),
                ToolbarItem.Balance(onClick = onBalanceClick),
                if (state.isLoggedIn) {
                    // Trailing toolbar items depend on the login state, and this list is rebuilt
                    // on each recomposition when isLoggedIn changes.
                    listOf(
                        ToolbarItem.Account(),
                        ToolbarItem.SignUp(onClick = onSignUpClick),
                        ToolbarItem.Deposit(onClick = onDepositClick),
                    )
                } else {
                    listOf(
                        ToolbarItem.SignUp(onClick = onSignUpClick),
                        ToolbarItem.TextButton(
                            TranslationsPrefService.general.join,
                            { UserState.logoutUser() },
                        ),
                    )
                },
                scrollBehavior,
            )
        },
        snackbarHost = {
            AppSnackBar(data = snackBarMessage)
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            // Without categories, the bar is left out entirely, and the fallback index of 0 is
            // never used.
            if (gameCategories.isNotEmpty()) {
                AppComponents.get().categoriesBar.CategoriesBar(
                    gameCategories,
                    Modifier
                        .padding(top = 1.dp)
                        .fillMaxWidth(),
                    false,
                    selectedCategoryIndex,
                    selectedCategory.animateScroll,
                    { category ->
                        onCategorySelected(category)
                        // Updated locally so the highlight moves at once instead of waiting for a
                        // new selectedCategory. An id not in the list falls back to 0, and a later
                        // change of selectedCategory resets this value through the remember keys.
                        selectedCategoryIndex = gameCategories
                            .indexOfFirst { it.id == category.id }
                            .coerceAtLeast(0)
                    },
                )
            }

            // Shown while providers are available or any provider is still selected, so an active
            // selection stays visible even when the provider list is empty.
            if (filters.isNotEmpty() || filterState.selectedProviders.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = Dimens.contentPadding)
                        .padding(bottom = Dimens.innerPadding)
                        .fillMaxWidth(),
                ) {
                    // The clip comes before clickable so the ripple stays inside the rounded
                    // shape. The whole pill and the filter icon both call onLoginClick.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .height(36.dp)
                            .clip(RoundedCornerShape(Dimens.innerPadding))
                            .clickable(onClick = onLoginClick)
                            .background(
                                MaterialTheme.colorScheme.X(),
                                RoundedCornerShape(Dimens.innerPadding),
                            )
                            .padding(end = Dimens.innerPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Marked selected whenever the filter state is not empty.
                        FilterIconButton(
                            isSelected = !isFilterEmpty,
                            tint = MaterialTheme.colorScheme.E(),
                            onClick = onLoginClick,
                        )
                        Text(
                            text = filterState.label,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.u(),
                            style = MaterialTheme.typography.c(),
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.E(),
                        )
                    }
                    Spacer(modifier = Modifier.width(Dimens.contentPadding))
                    IconButton(
                        onClick = onSearchClick,
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.X(), CircleShape)
                            .size(36.dp),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_search),
                            contentDescription = null,
                        )
                    }
                }
            }

            // When a game is clicked, games.value is read at that moment. The handler gets the
            // paging data current at the click, not the data from when the screen was composed.
            GamesGrid(
                lobbyType = lobbyType,
                isLoggedIn = state.isLoggedIn,
                isLoading = state.isLoading,
                modifier = Modifier.fillMaxSize(),
                games = games.collectAsLazyPagingItems(),
                filters = filters,
                providers = state.providers,
                selectedCategoryId = selectedCategory.selectedCategoryId,
                // Provider selection is not handled on this screen
                onProviderSelected = { _, _ -> },
                onGameClick = { onGameClickLazy(it, games.value) },
            )
        }
    }
}
