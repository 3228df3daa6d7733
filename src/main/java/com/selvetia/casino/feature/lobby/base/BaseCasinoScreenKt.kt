/*
 * Hosts a casino lobby for one lobby type. A view model keyed by the lobby type's alias backs a
 * nested navigation graph whose start destination is the home, with inner routes for search, game
 * lists, providers, a winners detail and a jackpot list. BaseCasinoScreen owns the graph, the
 * filter and sort sheets and the back handling. It turns the view model's navigation events into
 * moves on the inner nav controller, and falls back to the caller's onBack when that controller
 * cannot go back. CasinoHome draws the scaffold, top bar, auth bar and category tabs, then hands
 * the layout and paged games to CasinoContent, which shows CasinoHomeScreen alone or as page 0 of
 * a category-driven pager.
 */
package com.selvetia.casino.feature.lobby.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import com.selvetia.casino.feature.lobby.universal.standard.clearIntentExtras
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.home.widgets.WidgetItem
import app.links.ActionLinkEntity
import appbar.AppBarConfig
import app.auth.buttons.AuthButtons
import casino.banners.BannerEntity
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.casino.routing.MenuData
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import components.appComponents
import debug.DebugInfoDialog
import dimens.contentSpacing
import navanim.animatedComposable
import utils.launchGame
import utils.rememberSavedScrollState
import filter.GameFilterBottomSheet
import gamefilter2.GameFilterState
import androidx.compose.foundation.rememberScrollState
import gamegrid.allGamesLazyUnevenGrid
import gamegrid.gamesLazyGrid
import home.CasinoHomeArgs
import homeconfig.CasinoHomeConfig
import homeconfig.LocalCasinoHomeConfig
import app.sheets.CasinoJackpotDetailBottomSheet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import launch.GameLaunchOptions
import app.ui.loading.LoadingLayout
import app.navbar2.BottomNavState
import app.consent2.AppDialogManager as MessageCenter
import app.ui.shimmer.ShimmerUI
import game.jackpot.ProviderCategory
import com.selvetia.melbetgh.R
import app.snackbar.SnackBarHost
import casino.gamesort.GameSortSheet
import app.ui.button.IconButton
import app.util4.ObserveAsEvents
import effects.OnResumeEffect
import app.util4.activity
import utils.findViewModelStoreOwner
import utils.navigateSafe
import app.ui.recommended.RecommendedGamesScreen
import app.game.mostliked.MostLikedGamesScreen
import app.game.mostliked.MostPopularGamesScreen
import com.selvetia.casino.feature.providers.all.AllProvidersScreen
import com.selvetia.casino.feature.game.winners.detail.SelvaBexDetailScreen
import app.casino.gamelist.GameListScreen
import com.selvetia.casino.feature.projectx.search.SearchCasinoScreen
import com.selvetia.casino.feature.search.SearchGameScreen
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.AllGamesScreenState

/**
 * The default view model comes from the owner found through the context, or else the local owner,
 * and is keyed by lobbyType.alias. Each lobby type therefore gets its own instance, while screens
 * of the same type on that owner share one. The creation callback hands lobbyType to the factory.
 * checkNotNull throws with the given message when neither owner exists.
 */
@Composable
internal fun BaseCasinoScreen(
    lobbyType: LobbyType,
    modifier: Modifier = Modifier,
    viewModel: CasinoLobbyViewModel = hiltViewModel(
        viewModelStoreOwner = checkNotNull(
            LocalContext.current.findViewModelStoreOwner() ?: LocalViewModelStoreOwner.current
        ) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key = lobbyType.alias,
        creationCallback = { factory: CasinoLobbyViewModel.Factory -> factory.create(lobbyType) },
    ),
    showBackButton: Boolean = false,
    onBack: () -> Unit = {},
    onActionClick: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onMenuClick: (MenuData) -> Unit = {},
    onActionLinkClick: (ActionLinkEntity) -> Unit,
) {
    // Null when the context does not lead to an activity. The casts in openJackpots and openGame
    // need it to be a FragmentActivity and an AppCompatActivity.
    val activity = LocalContext.current.activity
    // Collection pauses while the lifecycle is below started. Until the flow emits, state holds
    // viewModel.initialState.
    val state by viewModel.uiState.collectAsStateWithLifecycle(viewModel.initialState)
    // Rebuilt whenever the state.lobby reference changes. A null lobby gives
    // GameListGridType.default, and the search and most-popular routes read the result.
    val gridType by remember(state.lobby) {
        derivedStateOf { state.lobby?.gridType ?: GameListGridType.default }
    }
    // Lives only in this composition. Back presses go to this controller first and reach onBack
    // only when it has nothing left to go back to.
    val navController = rememberNavController()
    val title = lobbyType.title
    // The holder is re-derived when the activity's intent reference changes. clearIntentExtras and
    // BundleAction both take it, so they work on the same intent.
    val intentState = remember(activity?.intent) { derivedStateOf { activity?.intent } }
    val currentIntent by intentState
    // The bundle is read on each recomposition, but the lobby load below only uses what exists on
    // the first one.
    val extras = currentIntent?.extras
    // Start destination of the inner graph, and the home route in it.
    val route = CasinoInnerRoute.CasinoHome.route
    // Both flags are plainly remembered, so they start false again if this composable leaves the
    // composition. showFilter is also mirrored into BottomNavState.
    var showFilter by remember { mutableStateOf(false) }
    var showSort by remember { mutableStateOf(false) }

    // Drops the deep-link extras so they are not applied again
    // Clears both the intent's own extras and the bundle read at composition. A later read of
    // either then finds no deep-link keys.
    fun clearRouteExtras() = clearIntentExtras(extras, intentState)

    // The lobby loads on entry, with the category and providers that the intent asks for.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once per entry into composition and ignores later extras. A
        // missing bundle or key gives null for that array. For example, an intent with only
        // gameCategoryNames = ["live"] loads with (["live"], null).
        viewModel.loadLobby(extras?.getStringArray("gameCategoryNames"), extras?.getStringArray("providerName"))
    }
    // Publishes the sheet visibility to the shared BottomNavState after each change.
    LaunchedEffect(showFilter) {
        BottomNavState.isFilterVisible = showFilter
    }
    // Runs once, with the bundle and intent holder from the first composition. BundleAction's
    // result serves as the effect's disposal handle.
    DisposableEffect(Unit) {
        BundleAction(extras, intentState)
    }

    // The filter sheet is composed only while showFilter is true, so each opening builds it fresh.
    // Apply hides it before passing themes, providers and limits to the view model. Limit changes
    // reach the view model while the sheet is still open.
    if (showFilter) {
        GameFilterBottomSheet(
            lobbyType = lobbyType,
            filterState = viewModel.filterState,
            onLimitChange = viewModel::setSelectedLimits,
            onApply = { themes, providers, limits ->
                showFilter = false
                viewModel.applyFilters(themes, providers, limits)
            },
            onDismiss = { showFilter = false },
        )
    }

    // Unlike the filter sheet, the sort sheet stays composed and is toggled through visible.
    // Choosing a sort hides it and calls applyFilters with only sortType.
    GameSortSheet(
        onDismissRequest = { showSort = false },
        visible = showSort,
        onSortSelected = { sortType ->
            showSort = false
            viewModel.applyFilters(sortType = sortType)
        },
    )

    val keyboardController = LocalSoftwareKeyboardController.current
    // Inner screens call viewModel.navigateTo rather than the controller, and the events land
    // here. For Back, navigateUp returns false when there is nowhere to go up to, and the press
    // then goes to onBack.
    ObserveAsEvents(viewModel.navigationEvents) { event ->
        when (event) {
            is NavigationEvent.Back -> {
                if (!navController.navigateUp()) {
                    onBack()
                }
            }

            is NavigationEvent.NavigateTo -> {
                // The event's navOptions block is turned into NavOptions, and the route is opened
                // through navigateSafe.
                navController.navigateSafe(event.route, navOptions(event.navOptions))
            }
        }
    }

    // Every inner route's back action comes here, and the order matters. The keyboard hides first.
    // An open filter sheet then closes and consumes the press. Only after that does the inner
    // stack pop, and when popBackStack reports nothing popped, onBack takes the press.
    fun handleBack() {
        keyboardController?.hide()
        if (showFilter) {
            showFilter = false
            return
        }
        if (!navController.popBackStack()) {
            onBack.invoke()
        }
    }

    // Every jackpot click is first reported with the lobby id. AmusnetEGT opens a detail sheet on
    // the activity's fragment manager and reloads with the name the sheet returns. Any other
    // category reloads straight away with its enum name. For example, a category named X loads
    // categories ["jackpot", "jackpots"] with providers [X].
    fun openJackpots(jackpot: ProviderCategory) {
        viewModel.onJackpotClick(lobbyType.id)
        if (jackpot == ProviderCategory.AmusnetEGT) {
            val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
            CasinoJackpotDetailBottomSheet.show(supportFragmentManager, lobbyType, jackpot) { name ->
                viewModel.loadLobby(arrayOf("jackpot", "jackpots"), arrayOf(name))
            }
            return
        }
        viewModel.loadLobby(arrayOf("jackpot", "jackpots"), arrayOf(jackpot.name))
    }

    // Records the click in the view model, then launches the game from the activity. games and
    // options default to null, and the paged, search and winners routes pass only the game.
    fun openGame(
        game: BaseGameEntity,
        games: List<BaseGameEntity>? = null,
        options: GameLaunchOptions? = null,
    ) {
        viewModel.onGameClick(game)
        (activity as AppCompatActivity).launchGame(game, games, options)
    }

    // All routes are built in this one scope. They share viewModel, state, handleBack and
    // openGame, so filters and the lobby survive moving between them.
    NavHost(navController = navController, startDestination = route) {
        composable(route = route) {
            // Every destination shares one viewModel, so filters and state survive moving between
            // inner screens. A category click clears the deep-link extras so they are not applied
            // over the user's choice, and loads the category's games as the game list's tabs do.
            // Paged clicks launch the game without a list.
            CasinoHome(
                viewModel = viewModel,
                lobbyType = lobbyType,
                state = state,
                filterState = viewModel.filterState,
                gamesFlow = viewModel.getGames(),
                title = title,
                modifier = modifier,
                showBackButton = showBackButton,
                onBackClick = { handleBack() },
                onFilterClick = { showFilter = true },
                onSearchClick = { viewModel.navigateTo(CasinoInnerRoute.SearchGames.route) },
                onCategoryClick = { category ->
                    clearRouteExtras()
                    viewModel.selectCategory(category.id)
                },
                onSeeAllClick = {
                    viewModel.onSeeAllClick(lobbyType.id, it.textForAnalytics)
                    viewModel.navigateTo(it.getScreen().route)
                },
                onMenuItemClick = onMenuClick,
                onNavigate = onActionClick,
                onBannerClick = onBannerClick,
                onJackpotClick = { openJackpots(it) },
                onGameClick = { game, games -> openGame(game, games) },
                onPagedGameClick = { game, _ -> openGame(game) },
                onActionLinkClick = onActionLinkClick,
            )
        }
        animatedComposable(CasinoInnerRoute.SearchGames.route) {
            // The dynamic casino's search also lists the matching providers: one opens the game list
            // filtered by it.
            if (BuildConfigApp.hasDynamicCasino) {
                // Providers are selected before navigating, so the game list opens already
                // filtered by the tapped provider.
                SearchCasinoScreen(
                    lobbyType = lobbyType,
                    onBack = { handleBack() },
                    onProviderClick = { provider ->
                        viewModel.selectProviders(provider.id)
                        viewModel.navigateTo(CasinoInnerRoute.GameList.route)
                    },
                    onGameClick = { game, _ -> openGame(game) },
                )
            } else {
                // The plain search lays out results with the lobby's grid type and passes the
                // tapped game's list on to openGame.
                SearchGameScreen(
                    lobbyType = lobbyType,
                    gridType = gridType,
                    onBack = { handleBack() },
                    onGameClick = { game, games -> openGame(game, games) },
                )
            }
        }
        // The list arrives untyped. The safe cast gives null when it is not a List, and
        // filterIsInstance keeps only BaseGameEntity items. This screen's app bar pops the inner
        // stack itself rather than going through handleBack.
        animatedComposable(CasinoInnerRoute.AllGames.route) {
            AllGamesListScreen(
                state = AllGamesScreenState(lobbyType = lobbyType),
                onGameClick = { game, games -> openGame(game, (games as? List<*>)?.filterIsInstance<BaseGameEntity>()) },
                appBarNavClickCallback = { navController.popBackStack() },
            )
        }
        // Narrows the list the same way as the all-games route, and back goes through handleBack.
        composable(route = CasinoInnerRoute.RecommendedGames.route) {
            RecommendedGamesScreen(
                lobbyType = lobbyType,
                onBackClick = { handleBack() },
                onGameClick = { game, games -> openGame(game, (games as? List<*>)?.filterIsInstance<BaseGameEntity>()) },
            )
        }
        // Same list narrowing and back handling as the recommended route.
        composable(route = CasinoInnerRoute.MostLikedGames.route) {
            MostLikedGamesScreen(
                lobbyType = lobbyType,
                onBackClick = { handleBack() },
                onGameClick = { game, games -> openGame(game, (games as? List<*>)?.filterIsInstance<BaseGameEntity>()) },
            )
        }
        // Uses the lobby's grid type, as the plain search does, with the same list narrowing.
        animatedComposable(CasinoInnerRoute.MostPopularGames.route) {
            MostPopularGamesScreen(
                lobbyType = lobbyType,
                gridType = gridType,
                onBackClick = { handleBack() },
                onGameClick = { game, games -> openGame(game, (games as? List<*>)?.filterIsInstance<BaseGameEntity>()) },
            )
        }
        // Only the lobby type and the back action are passed in from this graph.
        animatedComposable(CasinoInnerRoute.AllProviders.route) {
            AllProvidersScreen(
                lobbyType = lobbyType,
                onBackClick = { handleBack() },
            )
        }
        animatedComposable(CasinoInnerRoute.SelvaBexDetail.route) {
            // The lobby's top-winners widget tells which widget and date type the detail shows.
            val selvaBexWidget = state.layout.filterIsInstance<WidgetItem.SelvaBex>().firstOrNull()
            SelvaBexDetailScreen(
                lobbyType = lobbyType,
                widgetId = selvaBexWidget?.getId()?.toInt() ?: 0,
                widgetTypeId = selvaBexWidget?.getTypeId()?.toLong(),
                pageTitle = selvaBexWidget?.getTitle(),
                onItemClick = { game -> openGame(game) },
                onButtonThree = { handleBack() },
            )
        }
        // Shares the lobby state, filter state and paged games with the home, so a category or
        // provider picked elsewhere shows here. Its title falls back to an empty string when the
        // route has none.
        animatedComposable(CasinoInnerRoute.GameList.route) {
            GameListScreen(
                lobbyType = lobbyType,
                state = state,
                filterState = viewModel.filterState,
                games = viewModel.getGames(),
                title = CasinoInnerRoute.GameList.title.orEmpty(),
                modifier = modifier,
                selectedCategory = viewModel.selectedCategory,
                onNavigationClick = { handleBack() },
                // The screen's filter pill opens the filter sheet.
                onLoginClick = { showFilter = true },
                onSearchClick = { viewModel.navigateTo(CasinoInnerRoute.SearchGames.route) },
                onProfileClick = { viewModel.onProfileClick() },
                onCategorySelected = { category ->
                    clearRouteExtras()
                    viewModel.selectCategory(category.id)
                },
                onGameClickLazy = { game, _ -> openGame(game) },
            )
        }
        // Jackpot clicks go through openJackpots, as on the home, so they reload the lobby for
        // that jackpot category.
        animatedComposable(CasinoInnerRoute.RelumJackpotList.route) {
            RelumJackpotListScreen(
                lobbyType = lobbyType,
                modifier = modifier,
                onBackClick = { handleBack() },
                onGameClick = { game, games -> openGame(game, games) },
                onJackpotClick = { openJackpots(it) },
            )
        }
    }
}

/**
 * Draws the lobby home scaffold. enterAlwaysScrollBehavior, joined to the Scaffold through
 * nestedScroll, hides the top bar when content scrolls and brings it back on any reverse scroll.
 * The filter badge turns on when selectedFilters has entries or the filter state has changed. The
 * sort badge turns on once a sort type is chosen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CasinoHome(
    viewModel: CasinoLobbyViewModel,
    lobbyType: LobbyType,
    state: BaseCasinoScreenState,
    filterState: GameFilterState,
    gamesFlow: StateFlow<PagingData<BaseGameEntity>>,
    title: String,
    modifier: Modifier = Modifier,
    selectedFilters: ImmutableList<String> = persistentListOf(),
    args: CasinoHomeArgs = CasinoHomeArgs(),
    showBackButton: Boolean = false,
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onLogoClick: () -> Unit = {},
    onCategoryClick: (CategoryEntity) -> Unit,
    onSeeAllClick: (SeeAllScreenType) -> Unit,
    onMenuItemClick: (MenuData) -> Unit = {},
    onNavigate: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onFavoriteClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onTournamentClick: ((String, Long) -> Unit)? = null,
    onPromotionClick: ((String, Long) -> Unit)? = null,
    onProviderClick: (ProviderEntity) -> Unit = {},
    onJackpotClick: (ProviderCategory) -> Unit,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onPagedGameClick: (BaseGameEntity, PagingData<BaseGameEntity>) -> Unit,
    onActionLinkClick: (ActionLinkEntity) -> Unit,
    gameItemOverlay: (@Composable (BaseGameEntity, Modifier) -> Unit)? = null,
    onWidgetClick: ((MenuData) -> Unit)? = null,
) {
    val context = LocalContext.current
    val categories = state.categories
    // Keyed on args and categories, so a new category list resets the index. indexOfFirst gives -1
    // when no id matches, and coerceAtLeast(0) makes that 0. For example, ids [5, 9] with
    // categoryId 9 start at 1, and categoryId 0 starts at 0.
    var selectedCategoryIndex by remember(args, categories) {
        mutableIntStateOf(categories.indexOfFirst { it.id == args.categoryId }.coerceAtLeast(0))
    }
    // No sort chosen means the default sort; unchanged providers, themes and limits mean no
    // active filter.
    val isDefaultSort = filterState.cdSelectedSortType == null
    // Read through a delegate, so the top bar's filter badge recomposes when the filter state
    // changes.
    val filtersUnchanged by filterState.filterChangeState()
    // Read through a delegate, so a new message recomposes the snackbar host.
    val snackBarMessage by MessageCenter.stateHolderFlow
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // SideEffect runs after every successful recomposition. onPageOpen is therefore called on each
    // recomposition of this screen, not only once.
    SideEffect {
        viewModel.onPageOpen()
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val navigationItem = if (!showBackButton) {
                // Without a back button, the navigation slot flips the shared menu flag, the same
                // as the bar's onMenuClick. With one, it calls onBackClick.
                IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen },
                )
            } else {
                IconButton.NavigationButton(
                    icon = IconData(R.drawable.ic_back),
                    onClick = { onBackClick() },
                )
            }
            appComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig(
                    title = title,
                    hasActiveFilters = selectedFilters.isNotEmpty() || !filtersUnchanged,
                    isSortApplied = !isDefaultSort,
                    showBackButton = showBackButton,
                    onProfileClick = onProfileClick,
                    onMenuClick = { BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen },
                    onBackClick = onBackClick,
                    onLogoLongPress = { DebugInfoDialog.show(context) },
                    onFilterClick = onFilterClick,
                    onSearchClick = onSearchClick,
                ),
                null,
                navigationItem,
                IconButton.LogoButton(onClick = onLogoClick),
                if (state.isLoggedIn) {
                    // Logged-in players get balance, search and account buttons. Guests get search
                    // and a join button whose label comes from the translations.
                    listOf(
                        IconButton.BalanceButton(),
                        IconButton.SearchButton(onClick = onSearchClick),
                        IconButton.AccountButton(onClick = onProfileClick),
                    )
                } else {
                    listOf(
                        IconButton.SearchButton(onClick = onSearchClick),
                        IconButton.AuthButton(TranslationsPrefService.general.join, { UserState.logoutUser() }),
                    )
                },
                scrollBehavior,
            )
        },
        bottomBar = {
            AuthButtons(
                "Casino",
                Modifier.fillMaxWidth(),
                onRegistrationClick = { onNavigate(NavigateAction.Registration) },
                onLoginClick = { onNavigate(NavigateAction.Login(true)) },
            )
        },
        snackbarHost = {
            SnackBarHost(data = snackBarMessage)
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // Tabs sit above the content, and weight(1f) on CasinoContent lets it take the height
            // left under them.
            Column(modifier = Modifier.fillMaxSize()) {
                // Tabs appear only outside the dynamic casino. There, a shimmer stands in while
                // the category list is still empty.
                if (categories.isNotEmpty() && !BuildConfigApp.hasDynamicCasino) {
                    appComponents.categoryTabs.Content(
                        categories,
                        Modifier
                            .padding(top = 1.dp)
                            .fillMaxWidth(),
                        false,
                        selectedCategoryIndex,
                        args.isSticky,
                    ) { category ->
                        onCategoryClick(category)
                        // The click is reported before the local index changes. The new index
                        // moves CasinoContent's pager, and an id missing from the list falls back
                        // to 0.
                        selectedCategoryIndex = categories.indexOfFirst { it.id == category.id }.coerceAtLeast(0)
                    }
                } else if (!BuildConfigApp.hasDynamicCasino) {
                    ShimmerUI.CategoriesShimmer()
                }
                // Computed from state here, the same way as the derived value in BaseCasinoScreen.
                // A null lobby gives the default.
                val gridType = state.lobby?.gridType ?: GameListGridType.default
                // layoutSorted(context) supplies the home items, and showShimmer is passed as the
                // games loading flag.
                CasinoContent(
                    viewModel,
                    lobbyType,
                    gamesFlow,
                    state.isLoggedIn,
                    state.layoutSorted(context),
                    state.categories,
                    Modifier.weight(1f),
                    state.showShimmer,
                    gridType,
                    selectedCategoryIndex,
                    args.categoryId,
                    selectedFilters,
                    onStart,
                    onResume,
                    onTournamentClick,
                    onPromotionClick,
                    onNavigate,
                    onBannerClick,
                    onMenuItemClick,
                    onFavoriteClick,
                    onProviderClick,
                    onJackpotClick,
                    onSeeAllClick,
                    onGameClick,
                    onPagedGameClick,
                    onActionLinkClick,
                    gameItemOverlay,
                    onWidgetClick,
                )
            }
        }
    }
}

/**
 * Picks a layout from BuildConfigApp.hasDynamicCasino. The dynamic layout shows only the home,
 * with onWidgetClick passed through. Otherwise a pager has one page per category, so an empty
 * category list gives it no pages. Page 0 holds the home, and every other page holds the paged
 * game grid.
 */
@Composable
private fun CasinoContent(
    viewModel: CasinoLobbyViewModel,
    lobbyType: LobbyType,
    gamesFlow: StateFlow<PagingData<BaseGameEntity>>,
    isLoggedIn: Boolean,
    homeItems: List<Any>,
    categories: List<CategoryEntity>,
    modifier: Modifier = Modifier,
    isGamesLoading: Boolean = false,
    gridType: GameListGridType = GameListGridType.default,
    selectedCategoryIndex: Int = 0,
    categoryId: Long = 0L,
    selectedFilters: ImmutableList<String> = persistentListOf(),
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onTournamentClick: ((String, Long) -> Unit)? = null,
    onPromotionClick: ((String, Long) -> Unit)? = null,
    onNavigate: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onMenuItemClick: (MenuData) -> Unit = {},
    onFavoriteClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onProviderClick: (ProviderEntity) -> Unit = {},
    onJackpotClick: (ProviderCategory) -> Unit,
    onSeeAllClick: (SeeAllScreenType) -> Unit = {},
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onPagedGameClick: (BaseGameEntity, PagingData<BaseGameEntity>) -> Unit,
    onActionLinkClick: (ActionLinkEntity) -> Unit,
    gameItemOverlay: (@Composable (BaseGameEntity, Modifier) -> Unit)? = null,
    onWidgetClick: ((MenuData) -> Unit)? = null,
) {
    if (BuildConfigApp.hasDynamicCasino) {
        CasinoHomeScreen(
            viewModel,
            lobbyType,
            isLoggedIn,
            homeItems,
            modifier,
            onStart,
            onResume,
            gameItemOverlay,
            onNavigate,
            onBannerClick,
            onTournamentClick,
            onPromotionClick,
            onMenuItemClick,
            onProviderClick,
            onSeeAllClick,
            onJackpotClick,
            onGameClick,
            onActionLinkClick,
            onWidgetClick,
        )
    } else {
        // initialPage is read only when the state is first created. Later changes to the index
        // arrive through the LaunchedEffect below. Swiping is off, so only tab clicks change the
        // page.
        val pagerState = rememberPagerState(initialPage = selectedCategoryIndex) { categories.size }
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            userScrollEnabled = false,
        ) { page ->
            // The first page is the lobby home, the others show the games of the selected category
            if (page == 0) {
                CasinoHomeScreen(
                    viewModel,
                    lobbyType,
                    isLoggedIn,
                    homeItems,
                    Modifier,
                    onStart,
                    onResume,
                    gameItemOverlay,
                    onNavigate,
                    onBannerClick,
                    onTournamentClick,
                    onPromotionClick,
                    onMenuItemClick,
                    onProviderClick,
                    onSeeAllClick,
                    onJackpotClick,
                    onGameClick,
                    onActionLinkClick,
                )
            } else {
                // Every page after 0 collects the same flow. The games shown depend on what
                // viewModel.getGames() holds at that time, not on the page number.
                val games = gamesFlow.collectAsLazyPagingItems()
                // A click passes the flow's value at click time, not a copy kept at composition.
                // Favourite and like taps go to the view model, which updates the player's games.
                if (gridType == GameListGridType.UnevenGrid) {
                    // UnevenGrid has its own layout, with a scroll state remembered for this page.
                    // Other grid types go to gamesLazyGrid along with the grid type and game
                    // switch buttons.
                    allGamesLazyUnevenGrid(
                        isLoggedIn = isLoggedIn,
                        games = games,
                        isLoading = isGamesLoading,
                        scrollState = rememberScrollState(),
                        onFavoriteClick = { id, selected -> viewModel.toggleFavorite(id, selected) },
                        onLikeClick = { id, liked -> viewModel.setGameLike(id, liked) },
                        onGameClick = { game -> onPagedGameClick(game, gamesFlow.value) },
                    )
                } else {
                    gamesLazyGrid(
                        isLoggedIn = isLoggedIn,
                        games = games,
                        gridType = gridType,
                        showGameSwitchButtons = true,
                        onFavoriteClick = { id, selected -> viewModel.toggleFavorite(id, selected) },
                        onLikeClick = { id, liked -> viewModel.setGameLike(id, liked) },
                        isLoading = isGamesLoading,
                        onGameClick = { game -> onPagedGameClick(game, gamesFlow.value) },
                    )
                }
            }
        }
        // Keyed on the index, so each new selection jumps to its page without animation. For
        // example, the third tab sets index 2 and shows the game grid, while index 0 shows the
        // home.
        LaunchedEffect(selectedCategoryIndex) {
            pagerState.scrollToPage(selectedCategoryIndex)
        }
    }
}

/**
 * onResume runs on each resume of the lifecycle, and onStart runs once when this screen enters
 * composition. The scroll position is saved in viewModel.scrollState, so returning from an inner
 * route restores it. The state is collected again here only for showLoading, while the home items
 * come in as a parameter.
 */
@Composable
private fun CasinoHomeScreen(
    viewModel: CasinoLobbyViewModel,
    lobbyType: LobbyType,
    isLoggedIn: Boolean,
    homeItems: List<Any>,
    modifier: Modifier = Modifier,
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    gameItemOverlay: (@Composable (BaseGameEntity, Modifier) -> Unit)? = null,
    onNavigate: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onTournamentClick: ((String, Long) -> Unit)? = null,
    onPromotionClick: ((String, Long) -> Unit)? = null,
    onMenuItemClick: (MenuData) -> Unit = {},
    onProviderClick: (ProviderEntity) -> Unit = {},
    onSeeAllClick: (SeeAllScreenType) -> Unit = {},
    onJackpotClick: (ProviderCategory) -> Unit,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onActionLinkClick: (ActionLinkEntity) -> Unit,
    onWidgetClick: ((MenuData) -> Unit)? = null,
) {
    OnResumeEffect(onResume)
    LaunchedEffect(Unit) {
        onStart()
    }
    val scrollState = rememberSavedScrollState(viewModel.scrollState)
    val state by viewModel.uiState.collectAsState(viewModel.initialState)
    // A new config is built on each recomposition around the saved scroll state and provided to
    // everything inside CasinoHomeItems.
    val homeConfig = CasinoHomeConfig(scrollState = scrollState)
    // The loading layout covers the items while showLoading is true, and the Lottie flag from the
    // build config is passed through to it.
    LoadingLayout(modifier, state.showLoading, BuildConfigApp.SHOW_LOTTIE_ANIMATION) {
        CompositionLocalProvider(LocalCasinoHomeConfig provides homeConfig) {
            // A top-winners tab turns its widgetTypeId into a date type through
            // WidgetDateType.safeValueOf and reloads those games in the view model. The other
            // callbacks pass through unchanged.
            CasinoHomeItems(
                modifier = modifier,
                scrollState = scrollState,
                items = homeItems,
                lobbyType = lobbyType,
                isLoggedIn = isLoggedIn,
                onTournamentClick = onTournamentClick,
                onPromotionClick = onPromotionClick,
                onGameClick = onGameClick,
                onProviderClick = onProviderClick,
                onNavigate = onNavigate,
                onBannerClick = onBannerClick,
                onSeeAllClick = onSeeAllClick,
                onMenuItemClick = onMenuItemClick,
                onJackpotClick = onJackpotClick,
                gameItemOverlay = gameItemOverlay,
                onActionLinkClick = onActionLinkClick,
                onWidgetClick = onWidgetClick,
                onTopWinnerTabSelected = { viewModel.loadTopWinnerGames(WidgetDateType.safeValueOf(it.widgetTypeId)) },
            )
        }
    }
}

/**
 * Adds a vertical gap of contentSpacing. Because it is NonRestartableComposable, it does not
 * restart by itself and only redraws when its caller recomposes.
 */
@Composable
@NonRestartableComposable
private fun ContentSpacer() {
    Spacer(modifier = Modifier.height(contentSpacing))
}
