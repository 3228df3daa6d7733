/*
 * Renders one casino lobby as a small nested navigation graph whose start destination shows a top
 * bar, category tabs and a pager: page 0 holds the lobby's section layout and every other page
 * holds a paged game grid. Sibling destinations host search, full game lists, providers and a
 * top-winners detail. A single CULobbyStandardViewModel, keyed by the lobby alias, feeds the start
 * destination and records the game clicks made in the other destinations. Intent extras seed the
 * first load, the filter and sort sheets feed applyFilters, and navigation events from the view
 * model drive the inner NavController. Every back path goes through handleBack, which closes the
 * filter sheet first, then pops the inner stack, and only then calls onBackClick.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import app.game.mostliked.MostPopularGamesScreen
import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.links.ActionLinkEntity
import app.auth.buttons.AuthButtons
import casino.banners.BannerEntity
import home.CasinoHomeArgs as CategorySelection
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import filter.FilterLimits
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.casino.feature.projectx.search.SearchCasinoScreen
import com.selvetia.casino.feature.search.SearchGameScreen
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.AllGamesScreenState
import com.selvetia.casino.feature.providers.all.AllProvidersScreen
import com.selvetia.casino.routing.MenuData
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import components.AppComponents
import debug.DebugInfoDialog
import dimens.contentSpacing
import app.util4.ObserveAsEvents
import effects.OnResumeEffect
import app.util4.activity
import utils.findViewModelStoreOwner
import utils.navigateSafe
import filter.GameFilterBottomSheet
import gamefilter2.GameFilterState
import launch.GameLaunchOptions
import gamegrid.gamesLazyGrid
import app.sheets.CasinoJackpotDetailBottomSheet
import game.jackpot.ProviderCategory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import app.ui.loading.LoadingLayout
import homeconfig.CasinoHomeConfig
import homeconfig.LocalCasinoHomeConfig
import app.navbar2.BottomNavState
import app.consent2.AppDialogManager as SnackbarManager
import app.ui.shimmer.ShimmerUI
import resources.R
import app.snackbar.SnackBarHost
import casino.gamesort.GameSortSheet
import appbar.AppBarConfig
import app.ui.button.IconButton
import navanim.animatedComposable
import utils.launchGame
import utils.rememberSavedScrollState
import app.ui.recommended.RecommendedGamesScreen
import app.game.mostliked.MostLikedGamesScreen
import com.selvetia.casino.feature.game.winners.detail.SelvaBexDetailScreen
import com.selvetia.casino.feature.lobby.base.CasinoHomeItems
import app.home.widgets.WidgetItem

/**
 * The default view model is looked up in the ViewModelStoreOwner found from the context, or else
 * in LocalViewModelStoreOwner; checkNotNull throws if neither exists. Keying by lobbyType.alias
 * makes two lobby types get separate instances in the same owner, while recomposing with the same
 * type reuses one. The assisted factory receives lobbyType so the view model knows which lobby to
 * load. Each screen-level callback comes from the caller; everything else is routed to the view
 * model or to the inner NavController created here.
 */
@Composable
internal fun CULobbyStandardScreen(
    lobbyType: LobbyType,
    modifier: Modifier = Modifier,
    viewModel: CULobbyStandardViewModel =
        hiltViewModel<CULobbyStandardViewModel, CULobbyStandardViewModel.Factory>(
            viewModelStoreOwner = LocalContext.current.findViewModelStoreOwner()
                ?: checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                },
            key = lobbyType.alias,
        ) { factory -> factory.create(lobbyType) },
    showBackButton: Boolean = false,
    onBackClick: () -> Unit = {},
    onActionClick: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onActionLinkClick: (ActionLinkEntity) -> Unit,
    onMenuClick: (MenuData) -> Unit = {},
) {
    val activity = LocalContext.current.activity
    // Collection follows the lifecycle, so state stops updating while the owner is below STARTED,
    // and initialState is shown until the first emission.
    val screenState = viewModel.uiState.collectAsStateWithLifecycle(viewModel.initialState)
    val lobbyConfig = screenState.value.lobby
    // Re-created only when the lobby object changes; derivedStateOf lets readers such as the
    // search and most-popular screens recompose only when the grid type itself changes, with the
    // default grid used while lobby is still null.
    val gridType = remember(lobbyConfig) {
        derivedStateOf { screenState.value.lobby?.gridType ?: GameListGridType.default }
    }
    // This controller is local to the composable, so its back stack is separate from the app's
    // outer navigation, and handleBack and the Back event pop this stack before giving control to
    // onBackClick.
    val navController = rememberNavController()
    val title = lobbyType.title
    val intent = activity?.intent
    // Read again from the activity whenever the intent object changes. extras below is the Bundle
    // seen in the current composition, and clearIntentExtras empties it together with the intent.
    val intentState = remember(intent) { derivedStateOf { activity?.intent } }
    val extras = intentState.value?.extras
    val startRoute = CasinoInnerRoute.CasinoHome.route
    // Plain remember, so both sheet flags start closed each time this composable enters
    // composition.
    val isFilterOpen = remember { mutableStateOf(false) }
    val isSortOpen = remember { mutableStateOf(false) }

    // Deep-link extras select the initial lobby filter, otherwise the whole lobby is loaded
    LaunchedEffect(Unit) {
        // An empty bundle counts as no extras: for example, a launch whose intent carries an empty
        // extras Bundle takes the else branch and loads the unfiltered lobby. Keyed on Unit, this
        // runs once each time the screen enters composition, not on later intent changes.
        val intentExtras = intentState.value?.extras?.takeIf { !it.isEmpty }
        if (intentExtras != null) {
            viewModel.handleExtras(intentExtras)
        } else {
            viewModel.loadFilteredLobby()
        }
    }

    // Mirrors the filter sheet's visibility into the shared BottomNavState so code outside this
    // screen can read it.
    LaunchedEffect(isFilterOpen.value) {
        BottomNavState.isFilterVisible = isFilterOpen.value
    }

    // The block has to end with a DisposableEffectResult, so the value returned by
    // LobbyStandardCallback is the dispose handler, run when the screen leaves composition.
    // Because the key is Unit, it keeps the extras captured in the first composition.
    DisposableEffect(Unit) {
        LobbyStandardCallback(extras, intentState)
    }

    // The sheet is composed only while open. Apply closes it before passing themes, providers and
    // limits to the view model, while dismiss only closes it. Limit changes reach the view model
    // live through onLimitChange, before any apply.
    if (isFilterOpen.value) {
        GameFilterBottomSheet(
            lobbyType = lobbyType,
            filterState = viewModel.filterState,
            onLimitChange = viewModel::onLimitChange,
            onApply = { themes: List<Long>, providers: List<Long>, limits: FilterLimits? ->
                isFilterOpen.value = false
                viewModel.applyFilters(themes = themes, providers = providers, limits = limits)
            },
            onDismiss = { isFilterOpen.value = false },
        )
    }

    // Unlike the filter sheet, this one stays composed and is driven by visible. Picking a sort
    // closes it and calls applyFilters with only sortType set.
    GameSortSheet(
        onDismissRequest = { isSortOpen.value = false },
        visible = isSortOpen.value,
        onSortSelected = { sortType: LobbySortType ->
            isSortOpen.value = false
            viewModel.applyFilters(sortType = sortType)
        },
    )

    val keyboardController = LocalSoftwareKeyboardController.current

    // Back first tries navigateUp on the inner graph, which returns false at the start
    // destination, and in that case the outer onBackClick takes over. NavigateTo goes through
    // navigateSafe with options built from the event's own builder.
    ObserveAsEvents(viewModel.navigationEvents) { event ->
        when (event) {
            is NavigationEvent.Back -> {
                if (!navController.navigateUp()) {
                    onBackClick()
                }
            }

            is NavigationEvent.NavigateTo -> {
                navController.navigateSafe(event.route, navOptions(event.navOptions))
            }
        }
    }

    // Each inner destination lives in this NavHost, starting at the lobby home route.
    NavHost(navController = navController, startDestination = startRoute) {
        composable(startRoute) {
            // The home destination gets the collected state value and the view model itself,
            // because its child composables also read viewModel.uiState and
            // viewModel.scrollPosition directly. A category click clears the deep-link extras
            // first, so if the screen is composed again the LaunchedEffect above finds no extras
            // and loads the full lobby instead of the deep-linked selection. Grid clicks drop the
            // PagingData and open the game without a list, while section clicks pass the section's
            // games along.
            CasinoHome(
                viewModel = viewModel,
                lobbyType = lobbyType,
                state = screenState.value,
                filterState = viewModel.filterState,
                games = viewModel.games,
                title = title,
                modifier = modifier,
                showBackButton = showBackButton,
                onBackClick = { handleBack(keyboardController, navController, onBackClick, isFilterOpen) },
                onFilterClick = { isFilterOpen.value = true },
                onCategoryClick = { category ->
                    clearIntentExtras(extras, intentState)
                    viewModel.onCategoryClick(category)
                },
                onSeeAllClick = { viewModel.onSeeAllClick(it) },
                onNavigate = onActionClick,
                onBannerClick = onBannerClick,
                onJackpotClick = { onJackpotSelected(viewModel, lobbyType, activity, it) },
                onSectionGameClick = { game, games -> openLobbyGame(viewModel, activity, game, games) },
                onGameClick = { game, _ -> openLobbyGame(viewModel, activity, game) },
                onFavoriteToggle = { game, selected -> viewModel.setGameFavorite(game.id, selected) },
                onActionLinkClick = onActionLinkClick,
                onMenuClick = onMenuClick,
            )
        }
        animatedComposable(CasinoInnerRoute.SearchGames.route) {
            // The dynamic casino's search also lists the matching providers: one filters the lobby's games by it.
            if (BuildConfigApp.hasDynamicCasino) {
                SearchCasinoScreen(
                    lobbyType = lobbyType,
                    onBack = { handleBack(keyboardController, navController, onBackClick, isFilterOpen) },
                    onProviderClick = { provider ->
                        viewModel.applyFilters(providers = listOf(provider.id))
                        handleBack(keyboardController, navController, onBackClick, isFilterOpen)
                    },
                    onGameClick = { game, _ -> openLobbyGame(viewModel, activity, game) },
                )
            } else {
                // The plain search uses the lobby's current grid type and passes the result list
                // along with the clicked game.
                SearchGameScreen(
                    lobbyType = lobbyType,
                    gridType = gridType.value,
                    onBack = { handleBack(keyboardController, navController, onBackClick, isFilterOpen) },
                    onGameClick = { game, games -> openLobbyGame(viewModel, activity, game, games) },
                )
            }
        }
        // The games argument is cast with as?, so anything that is not a List gives a null list,
        // and filterIsInstance drops entries that are not BaseGameEntity. This screen's app-bar
        // back pops the inner stack directly rather than going through handleBack.
        animatedComposable(CasinoInnerRoute.AllGames.route) {
            AllGamesListScreen(
                state = AllGamesScreenState(lobbyType = lobbyType),
                modifier = modifier,
                onGameClick = { game, games ->
                    openLobbyGame(viewModel, activity, game, (games as? List<*>)?.filterIsInstance<BaseGameEntity>())
                },
                appBarNavClickCallback = { navController.popBackStack() },
            )
        }
        // A plain composable destination, so it has no animated transition, unlike the
        // animatedComposable routes around it. Its game clicks use the same list conversion as the
        // full list above.
        composable(CasinoInnerRoute.RecommendedGames.route) {
            RecommendedGamesScreen(
                lobbyType = lobbyType,
                onBackClick = { handleBack(keyboardController, navController, onBackClick, isFilterOpen) },
                onGameClick = { game, games ->
                    openLobbyGame(viewModel, activity, game, (games as? List<*>)?.filterIsInstance<BaseGameEntity>())
                },
            )
        }
        composable(CasinoInnerRoute.MostLikedGames.route) {
            MostLikedGamesScreen(
                lobbyType = lobbyType,
                onBackClick = { handleBack(keyboardController, navController, onBackClick, isFilterOpen) },
                onGameClick = { game, games ->
                    openLobbyGame(viewModel, activity, game, (games as? List<*>)?.filterIsInstance<BaseGameEntity>())
                },
            )
        }
        animatedComposable(CasinoInnerRoute.MostPopularGames.route) {
            MostPopularGamesScreen(
                lobbyType = lobbyType,
                gridType = gridType.value,
                onBackClick = { handleBack(keyboardController, navController, onBackClick, isFilterOpen) },
                onGameClick = { game, games ->
                    openLobbyGame(viewModel, activity, game, (games as? List<*>)?.filterIsInstance<BaseGameEntity>())
                },
            )
        }
        // The providers list only needs back handling, and it hands no click back to this screen.
        animatedComposable(CasinoInnerRoute.AllProviders.route) {
            AllProvidersScreen(
                lobbyType = lobbyType,
                onBackClick = { handleBack(keyboardController, navController, onBackClick, isFilterOpen) },
            )
        }
        animatedComposable(CasinoInnerRoute.SelvaBexDetail.route) {
            // The lobby's top-winners widget tells which widget and date type the detail shows.
            val selvaBexWidget = screenState.value.layout.filterIsInstance<WidgetItem.SelvaBex>().firstOrNull()
            // When the layout has no SelvaBex widget, the detail opens with widgetId 0 and a null
            // type id and title. Its third button acts as back.
            SelvaBexDetailScreen(
                lobbyType = lobbyType,
                widgetId = selvaBexWidget?.getId()?.toInt() ?: 0,
                widgetTypeId = selvaBexWidget?.getTypeId()?.toLong(),
                pageTitle = selvaBexWidget?.getTitle(),
                onItemClick = { game -> openLobbyGame(viewModel, activity, game) },
                onButtonThree = { handleBack(keyboardController, navController, onBackClick, isFilterOpen) },
            )
        }
    }

    // System back runs the same handleBack as the on-screen back buttons, so it also closes an
    // open filter sheet before popping anything.
    BackHandler {
        handleBack(keyboardController, navController, onBackClick, isFilterOpen)
    }
}

/**
 * Order matters here. The keyboard is hidden first, so a back press from search also dismisses it.
 * An open filter sheet consumes the press on its own. Only after that is the inner stack popped,
 * and onBackClick runs when popBackStack reports that nothing was popped. For example, with the
 * sheet open over search, the first back closes the sheet and the second returns to the lobby
 * home.
 */
private fun handleBack(
    keyboardController: SoftwareKeyboardController?,
    navController: NavHostController,
    onBackClick: () -> Unit,
    isFilterOpen: MutableState<Boolean>,
) {
    keyboardController?.hide()
    if (isFilterOpen.value) {
        isFilterOpen.value = false
        return
    }
    if (!navController.popBackStack()) {
        onBackClick()
    }
}

/**
 * Empties the live intent by swapping in an empty Bundle and removing the known deep-link keys,
 * then strips and clears the Bundle captured at composition. A null on either side is skipped, so
 * this can be called before any intent or extras exist.
 */
internal fun clearIntentExtras(extras: Bundle?, intentState: State<Intent?>) {
    val intent = intentState.value
    if (intent != null) {
        intent.replaceExtras(Bundle())
        intent.removeExtra("gameCategoryNames")
        intent.removeExtra("categoryId")
        intent.removeExtra("providerName")
        intent.removeExtra("selectedRoute")
    }
    if (extras != null) {
        extras.remove("gameCategoryNames")
        extras.remove("providerName")
        extras.remove("selectedRoute")
        extras.clear()
    }
}

/**
 * Records the jackpot click against the lobby id, then filters the lobby by the jackpot columns.
 * For the one category compared below, the row value is the name the user picks in a detail bottom
 * sheet shown on the activity's fragment manager, which needs the activity to be a
 * FragmentActivity. For every other category, rows holds that enum constant's name.
 */
private fun onJackpotSelected(
    viewModel: CULobbyStandardViewModel,
    lobbyType: LobbyType,
    activity: Activity?,
    jackpot: ProviderCategory,
) {
    viewModel.onJackpotClick(lobbyType.id)
    if (jackpot == ProviderCategory.AmusnetEGT) {
        val manager: FragmentManager = (activity as FragmentActivity).supportFragmentManager
        CasinoJackpotDetailBottomSheet.show(manager, lobbyType, jackpot) { jackpotName: String ->
            viewModel.loadFilteredLobby(
                columns = arrayOf("jackpot", "jackpots"),
                rows = arrayOf(jackpotName),
            )
        }
        return
    }
    viewModel.loadFilteredLobby(
        columns = arrayOf("jackpot", "jackpots"),
        rows = arrayOf(jackpot.name),
    )
}

/**
 * The click is reported to the view model before the game is launched from the activity, which is
 * cast to AppCompatActivity. games is null for grid, search-provider and widget clicks, and a list
 * of loaded games for section and list screens. Every call in this file leaves launchOptions null.
 */
private fun openLobbyGame(
    viewModel: CULobbyStandardViewModel,
    activity: Activity?,
    game: BaseGameEntity,
    games: List<BaseGameEntity>? = null,
    launchOptions: GameLaunchOptions? = null,
) {
    viewModel.onGameClick(game)
    (activity as AppCompatActivity).launchGame(game, games, launchOptions)
}

/**
 * The lobby home destination: a scrolling top app bar, category tabs, the section or game pager,
 * and auth buttons. Its selected tab index is remembered per selection and category list, and a
 * missing id falls back to the first tab. For example, with category ids 5, 9 and 12, a categoryId
 * of 9 selects index 1, while an id not in the list gives -1, which is raised to 0. The only call
 * site passes no categorySelection, so the default selection applies.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CasinoHome(
    viewModel: CULobbyStandardViewModel,
    lobbyType: LobbyType,
    state: CULobbyStandardScreenState,
    filterState: GameFilterState,
    games: StateFlow<PagingData<BaseGameEntity>>,
    title: String,
    modifier: Modifier = Modifier,
    activeFilters: ImmutableList<Any> = persistentListOf(),
    categorySelection: CategorySelection = CategorySelection(),
    showBackButton: Boolean = false,
    onLaunch: () -> Unit = {},
    onResume: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onLogoClick: () -> Unit = {},
    onCategoryClick: (CategoryEntity) -> Unit,
    onSeeAllClick: (SeeAllScreenType) -> Unit,
    onNavigate: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onFavoriteToggle: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onSectionFavoriteClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onSectionLikeClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onProviderClick: (ProviderEntity) -> Unit = {},
    onJackpotClick: (ProviderCategory) -> Unit,
    onSectionGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onGameClick: (BaseGameEntity, PagingData<BaseGameEntity>) -> Unit,
    onActionLinkClick: (ActionLinkEntity) -> Unit,
    onMenuClick: (MenuData) -> Unit = {},
) {
    val context = LocalContext.current
    val categories = state.categories
    val selectedCategoryIndex = remember(categorySelection, categories) {
        mutableIntStateOf(
            categories.indexOfFirst { it.id == categorySelection.categoryId }.coerceAtLeast(0)
        )
    }
    // No sort chosen means the default sort; unchanged providers, themes and limits mean no
    // active filter.
    val isDefaultSort = filterState.cdSelectedSortType == null
    // filterChangeState returns a State, read as .value below, so the top bar recomposes when
    // providers, themes or limits change.
    val filtersUnchanged = filterState.filterChangeState()
    val snackbarState = SnackbarManager.stateHolderFlow
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // SideEffect runs after every successful recomposition of this composable, so onScreenShown is
    // called repeatedly, not only once per visit.
    SideEffect {
        viewModel.onScreenShown()
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val navigationIcon = if (!showBackButton) {
                // Without a back button, the navigation slot toggles the shared BottomNavState
                // menu flag instead of navigating.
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
            val topBar = AppComponents.get().topBar
            val hasActiveFilters = activeFilters.isNotEmpty() || !filtersUnchanged.value
            val config = AppBarConfig(
                title = title,
                hasActiveFilters = hasActiveFilters,
                isSortApplied = !isDefaultSort,
                showBackButton = showBackButton,
                onProfileClick = onProfileClick,
                onMenuClick = { BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen },
                onBackClick = onBackClick,
                onLogoLongPress = { DebugInfoDialog.show(context) },
                onFilterClick = onFilterClick,
                onSearchClick = onSearchClick,
            )
            val titleAction = IconButton.LogoButton(onClick = onLogoClick)
            val actions = if (state.isLoggedIn) {
                // Logged-in users get balance, search and account actions, and everyone else gets
                // search and the join button.
                listOf(
                    IconButton.BalanceButton(),
                    IconButton.SearchButton(onClick = onSearchClick),
                    IconButton.AccountButton(onClick = onProfileClick),
                )
            } else {
                listOf(
                    IconButton.SearchButton(onClick = onSearchClick),
                    IconButton.AuthButton(
                        title = TranslationsPrefService.general.join,
                        onClick = { UserState.logoutUser() },
                    ),
                )
            }
            topBar.Content(
                Modifier.fillMaxWidth(),
                config,
                null,
                navigationIcon,
                titleAction,
                actions,
                scrollBehavior,
            )
        },
        snackbarHost = {
            SnackBarHost(data = snackbarState.value)
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // Tabs sit above the pager, which takes the remaining height through weight(1f), and
            // the auth buttons come last.
            Column(modifier = Modifier.fillMaxSize()) {
                if (categories.isNotEmpty()) {
                    // The click is forwarded before the local index moves, and the index search
                    // uses the clicked id, so a category missing from the list selects tab 0.
                    AppComponents.get().categoryTabs.Content(
                        categories,
                        Modifier
                            .padding(top = 1.dp)
                            .fillMaxWidth(),
                        false,
                        selectedCategoryIndex.intValue,
                        categorySelection.isSticky,
                    ) { category ->
                        onCategoryClick(category)
                        selectedCategoryIndex.intValue =
                            categories.indexOfFirst { it.id == category.id }.coerceAtLeast(0)
                    }
                } else {
                    // A shimmer stands in for the tabs until categories arrive, and the pager then
                    // has zero pages.
                    ShimmerUI.CategoriesShimmer()
                }
                val gridType = state.lobby?.gridType ?: GameListGridType.default
                // selectedPage follows the tab index, so tab N shows pager page N. Page 0 is the
                // section layout, and every later page renders the same games flow, whose contents
                // the view model sets on onCategoryClick. For example, with four categories,
                // tapping the third tab animates to page 2, which shows the game grid.
                CasinoContent(
                    viewModel = viewModel,
                    lobbyType = lobbyType,
                    games = games,
                    isLoggedIn = state.isLoggedIn,
                    showGameInfo = true,
                    sections = state.layoutSorted(context),
                    categories = state.categories,
                    modifier = Modifier.weight(1f),
                    gridType = gridType,
                    selectedPage = selectedCategoryIndex.intValue,
                    selectedCategoryId = categorySelection.categoryId,
                    activeFilters = activeFilters,
                    onLaunch = onLaunch,
                    onResume = onResume,
                    onSectionFavoriteClick = onSectionFavoriteClick,
                    onSectionLikeClick = onSectionLikeClick,
                    onNavigate = onNavigate,
                    onBannerClick = onBannerClick,
                    onFavoriteToggle = onFavoriteToggle,
                    onProviderClick = onProviderClick,
                    onJackpotClick = onJackpotClick,
                    onSeeAllClick = onSeeAllClick,
                    onSectionGameClick = onSectionGameClick,
                    onGameClick = onGameClick,
                    onActionLinkClick = onActionLinkClick,
                    onMenuClick = onMenuClick,
                )
                AuthButtons(
                    "Casino",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    onRegistrationClick = { onNavigate(NavigateAction.Registration) },
                    onLoginClick = { onNavigate(NavigateAction.Login(true)) },
                )
            }
        }
    }
}

@Composable
private fun CasinoContent(
    viewModel: CULobbyStandardViewModel,
    lobbyType: LobbyType,
    games: StateFlow<PagingData<BaseGameEntity>>,
    isLoggedIn: Boolean,
    sections: List<Any>,
    categories: List<CategoryEntity>,
    modifier: Modifier = Modifier,
    showGameInfo: Boolean = false,
    gridType: GameListGridType = GameListGridType.default,
    selectedPage: Int = 0,
    selectedCategoryId: Long = 0L,
    activeFilters: ImmutableList<Any> = persistentListOf(),
    favoriteGames: List<Any> = emptyList(),
    onLaunch: () -> Unit = {},
    onResume: () -> Unit = {},
    onSectionFavoriteClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onSectionLikeClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onNavigate: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onFavoriteToggle: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onProviderClick: (ProviderEntity) -> Unit = {},
    onJackpotClick: (ProviderCategory) -> Unit,
    onSeeAllClick: (SeeAllScreenType) -> Unit = {},
    onSectionGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onGameClick: (BaseGameEntity, PagingData<BaseGameEntity>) -> Unit,
    onActionLinkClick: (ActionLinkEntity) -> Unit,
    onMenuClick: (MenuData) -> Unit = {},
) {
    // initialPage is used only when the state is first created, and later tab changes reach the
    // pager through the LaunchedEffect at the end. The page count tracks categories.size on each
    // read. User swiping is disabled, so only the tabs can change the page.
    val pagerState = rememberPagerState(initialPage = selectedPage) { categories.size }
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        userScrollEnabled = false,
    ) { page ->
        if (page == 0) {
            CasinoHomeScreen(
                viewModel,
                lobbyType,
                isLoggedIn,
                sections,
                Modifier,
                onLaunch,
                onResume,
                onNavigate,
                onBannerClick,
                onSectionFavoriteClick,
                onSectionLikeClick,
                onProviderClick,
                onSeeAllClick,
                onJackpotClick,
                onSectionGameClick,
                onActionLinkClick,
                onMenuClick,
                null,
            )
        } else {
            // The favorite handler finds the game in the currently loaded snapshot by id and does
            // nothing when that item is not loaded. Like handling goes straight to the view model
            // by id. A game click passes the flow's current PagingData value.
            val pagingItems = games.collectAsLazyPagingItems()
            gamesLazyGrid(
                isLoggedIn = isLoggedIn,
                games = pagingItems,
                modifier = Modifier,
                gridType = gridType,
                showGameSwitchButtons = showGameInfo,
                onFavoriteClick = { id, selected ->
                    pagingItems.itemSnapshotList.items.find { it.id == id }?.let { onFavoriteToggle?.invoke(it, selected) }
                },
                onLikeClick = { id, liked -> viewModel.setGameLike(id, liked) },
                onGameClick = { game -> onGameClick(game, games.value) },
            )
        }
    }

    // Reruns whenever the selected tab changes and animates the pager there. On the first run the
    // pager already starts at selectedPage, so nothing moves.
    LaunchedEffect(selectedPage) {
        pagerState.animateScrollToPage(selectedPage)
    }
}

/**
 * The lobby's section layout, shown as pager page 0. onLaunch runs once per entry into
 * composition, and onResume runs on lifecycle resume. The scroll state is seeded from the view
 * model's scrollPosition. uiState is collected again here, without lifecycle awareness, to drive
 * the loading overlay. The scroll state is also provided through LocalCasinoHomeConfig, so nested
 * section items can read it without it being passed down.
 */
@Composable
private fun CasinoHomeScreen(
    viewModel: CULobbyStandardViewModel,
    lobbyType: LobbyType,
    isLoggedIn: Boolean,
    sections: List<Any>,
    modifier: Modifier = Modifier,
    onLaunch: () -> Unit = {},
    onResume: () -> Unit = {},
    onNavigate: (NavigateAction) -> Unit,
    onBannerClick: (BannerEntity) -> Unit,
    onSectionFavoriteClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onSectionLikeClick: ((BaseGameEntity, Boolean) -> Unit)? = null,
    onProviderClick: (ProviderEntity) -> Unit = {},
    onSeeAllClick: (SeeAllScreenType) -> Unit = {},
    onJackpotClick: (ProviderCategory) -> Unit,
    onSectionGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onActionLinkClick: (ActionLinkEntity) -> Unit,
    onMenuClick: (MenuData) -> Unit = {},
    onSectionClick: ((Any) -> Unit)? = null,
) {
    OnResumeEffect(onResume)
    LaunchedEffect(Unit) {
        onLaunch()
    }
    val scrollState = rememberSavedScrollState(viewModel.scrollPosition)
    val screenState = viewModel.uiState.collectAsState(viewModel.initialState)
    val scrollConfig = CasinoHomeConfig(scrollState = scrollState)
    LoadingLayout(
        modifier = modifier,
        isLoading = screenState.value.showLoading,
        useLottie = BuildConfigApp.SHOW_LOTTIE_ANIMATION,
    ) {
        CompositionLocalProvider(LocalCasinoHomeConfig provides scrollConfig) {
            Column(modifier = modifier) {
                // The sections scroll by themselves (scrollState), above the trailing space.
                CasinoHomeItems(
                    modifier = Modifier.weight(1f),
                    scrollState = scrollState,
                    items = sections,
                    lobbyType = lobbyType,
                    isLoggedIn = isLoggedIn,
                    onTournamentClick = null,
                    onPromotionClick = null,
                    onGameClick = onSectionGameClick,
                    onProviderClick = onProviderClick,
                    onNavigate = onNavigate,
                    onBannerClick = onBannerClick,
                    onSeeAllClick = onSeeAllClick,
                    onMenuItemClick = onMenuClick,
                    onJackpotClick = onJackpotClick,
                    gameItemOverlay = null,
                    onActionLinkClick = onActionLinkClick,
                    onWidgetClick = onSectionClick,
                    onTopWinnerTabSelected = {},
                )
                ContentSpacer()
            }
        }
    }
}

/**
 * Fixed trailing space of contentSpacing height below the scrolling sections.
 */
@Composable
private fun ContentSpacer() {
    Spacer(modifier = Modifier.height(contentSpacing))
}
