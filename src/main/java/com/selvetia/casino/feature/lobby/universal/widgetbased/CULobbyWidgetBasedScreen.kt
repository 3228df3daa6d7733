/*
 * Composes a casino lobby screen that runs its own nested navigation graph: a home destination
 * that lists the lobby's widgets, plus inner destinations for all providers, filtered game lists,
 * jackpot game lists, search and jackpot details. The view model supplies UI state (current route,
 * title, login flag, widgets, lobby) and a stream of navigation events. The screen turns those
 * events into calls on a locally remembered NavHostController and reports every back stack change
 * back to the view model, which is where the route-dependent top bar gets its current route. Inner
 * destinations receive their arguments as Bundle entries whose string keys must match between each
 * navigateTo call and the destination that reads them. Every game click goes through launchGame.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import android.os.Build
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.auth.buttons.AuthButtons
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.feature.game.universal.CUGameListScreen
import com.selvetia.casino.feature.game.universal.relumjackpot.CURelumJackpotGameListScreen
import com.selvetia.casino.feature.projectx.jackpot.RelumCUJackpotDetailsScreen
import com.selvetia.casino.feature.search.universal.CUSearchGameScreen
import com.selvetia.casino.feature.lobby.universal.providers.CUAllProvidersScreen
import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import components.appComponents
import dimens.defaultSpacing
import navanim.animatedComposable
import app.extensions.rememberJumpScrollState
import app.extensions.showGameDetails
import icons.R
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity as JackpotData
import app.ui.loading.LoadingLayout
import app.navbar2.BottomNavState
import scroll.LocalScrollStateHolder
import scroll.ScrollStateHolder
import appbar.AppBarConfig
import app.ui.button.IconButton
import app.util4.ObserveAsEvents
import effects.OnResumeEffect
import utils.findViewModelStoreOwner
import app.util4.activity
import utils.navigateToRoute
import app.home.widgets.WidgetContent
import casino.lobby.widgets.Compose

/**
 * Screen composable for a Widget-Based Lobby.
 *
 * @param lobbyUniqueName The unique identifier for the lobby to be displayed.
 * @param modifier The modifier to be applied to the screen's root container.
 * @param onActionClick The lambda function to be invoked for register and login actions.
 * @param viewModel The view model of the lobby, keyed by [lobbyUniqueName].
 * @param hasBackNavigation A boolean indicating whether the screen has back navigation.
 * @param onDirectJackpotClick The lambda function to be invoked when a jackpot of a widget is clicked.
 * @param onNavigateBack The lambda function to be invoked when the back navigation is triggered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CULobbyWidgetBasedScreen(
    lobbyUniqueName: String,
    modifier: Modifier = Modifier,
    onActionClick: (NavigateAction) -> Unit,
    viewModel: CULobbyWidgetBasedViewModel = hiltViewModel<
        CULobbyWidgetBasedViewModel,
        CULobbyWidgetBasedViewModel.Factory
        >(
        // The owner found from the context is preferred over the local one
        viewModelStoreOwner = checkNotNull(
            LocalContext.current.findViewModelStoreOwner() ?: LocalViewModelStoreOwner.current
        ) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key = lobbyUniqueName
    ) { factory -> factory.create(lobbyUniqueName) },
    hasBackNavigation: Boolean = false,
    onDirectJackpotClick: (DirectJackpotsWrapperEntity) -> Unit = { },
    onNavigateBack: () -> Unit = { }
) {
    // The cast yields null when the context does not resolve to an AppCompatActivity; launchGame
    // then only notifies the view model and opens no game details.
    val context = LocalContext.current
    val activity = context.activity as? AppCompatActivity

    // Runs on every resume, including the first one, so jackpot widgets are loaded again after
    // each return to the foreground.
    OnResumeEffect {
        viewModel.loadJackpotWidgets()
    }

    // Paired with the resume reload above: jobs cancelled on stop are restarted by
    // loadJackpotWidgets on the next resume, so no view model work keeps running while the screen
    // is not visible.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        viewModel.cancelJobs()
    }

    // Collection pauses while the lifecycle is below STARTED, matching the stop/resume pairing
    // above.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // With enter-always behaviour the top bar collapses while content scrolls up and comes back on
    // any downward scroll; it only receives scroll deltas through the nestedScroll modifier on the
    // Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // The inner back stack lives in this remembered controller, not in the view model; the view
    // model learns about it only through onBackStackEntryChanged and drives it only through
    // events.
    val controller: NavHostController = rememberNavController()

    // Emits a new value on each navigation, which is what restarts the LaunchedEffect below.
    val backStackEntry by controller.currentBackStackEntryAsState()

    // Keyed on the entry, so the effect is cancelled and restarted on every destination change.
    LaunchedEffect(backStackEntry) {
        // Expand the top bar again whenever the destination changes
        scrollBehavior.state.heightOffset = 0f
        // The top bar below reads uiState.currentRoute, so this call is the only link between the
        // inner graph and the top bar content.
        viewModel.onBackStackEntryChanged(backStackEntry)
    }

    // A Back event pops the inner stack first and calls onNavigateBack only when popBackStack
    // reports that nothing was popped. A NavigateTo event with a null route is passed on as an
    // empty string, together with its args.
    ObserveAsEvents(viewModel.events) {
        when (it) {
            is NavigationEvent.Back -> if (!controller.popBackStack()) onNavigateBack()
            is NavigationEvent.NavigateTo -> controller.navigateToRoute(
                route = it.route ?: "",
                args = it.args
            )
        }
    }

    // The nestedScroll connection on the root is what lets scrolling in any inner destination
    // collapse or expand the top bar.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            if (uiState.currentRoute !is CasinoInnerRoute.SearchGames) {
                // The whole top bar is skipped on the SearchGames route, where CUSearchGameScreen
                // receives navigateBack directly. Otherwise a back arrow is shown when the caller
                // asked for one or when any inner route other than CasinoHome is active. For
                // example, on GameList with hasBackNavigation false, isBackIcon is true.
                val isBackIcon =
                    hasBackNavigation || uiState.currentRoute !is CasinoInnerRoute.CasinoHome
                val navigationIcon = if (isBackIcon) {
                    // The back icon goes through the view model, which emits the Back event
                    // handled above, so the inner stack is popped before the caller is asked to
                    // navigate back.
                    IconButton.NavigationButton(
                        icon = IconData(R.drawable.ic_back),
                        onClick = viewModel::navigateBack
                    )
                } else {
                    // On CasinoHome without caller back navigation, a burger icon toggles the
                    // shared BottomNavState.isMenuOpen flag instead.
                    IconButton.NavigationButton(
                        icon = IconData(R.drawable.ic_burger_menu),
                        onClick = {
                            BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen
                        }
                    )
                }
                // Search is offered only on CasinoHome and GameList; on AllProviders or either
                // jackpot list the button is left out.
                val isSearchVisible = uiState.currentRoute in setOf(
                    CasinoInnerRoute.CasinoHome,
                    CasinoInnerRoute.GameList
                )
                // Action order depends on login. A logged-in user gets balance, then search when
                // visible, then account. A guest gets search when visible, then the translated
                // join button.
                val actions = buildList<IconButton> {
                    if (uiState.isLoggedIn) {
                        add(IconButton.BalanceButton())

                        if (isSearchVisible) {
                            add(
                                IconButton.SearchButton(
                                    onClick = { viewModel.navigateTo(CasinoInnerRoute.SearchGames) }
                                )
                            )
                        }

                        add(IconButton.AccountButton(onClick = viewModel::onProfileClick))
                    } else {
                        if (isSearchVisible) {
                            add(
                                IconButton.SearchButton(
                                    onClick = { viewModel.navigateTo(CasinoInnerRoute.SearchGames) }
                                )
                            )
                        }

                        add(
                            IconButton.AuthButton(
                                title = TranslationsPrefService.general.join,
                                onClick = {
                                    UserState.logoutUser()
                                }
                            )
                        )
                    }
                }
                // A null title is shown as an empty string rather than omitted.
                val pageTitle = uiState.pageTitle.orEmpty()

                // The same handlers appear both in AppBarConfig and in the separate navigation,
                // logo and action items, so either way the component wires them, menu, back,
                // search and profile behave the same.
                appComponents().topBar.Content(
                    modifier = Modifier.fillMaxWidth(),
                    config = AppBarConfig(
                        title = pageTitle,
                        showBackButton = isBackIcon,
                        onProfileClick = viewModel::onProfileClick,
                        onMenuClick = {
                            BottomNavState.isMenuOpen = !BottomNavState.isMenuOpen
                        },
                        onBackClick = viewModel::navigateBack,
                        onSearchClick = {
                            viewModel.navigateTo(CasinoInnerRoute.SearchGames)
                        }
                    ),
                    title = pageTitle,
                    navigationItem = navigationIcon,
                    logoItem = IconButton.LogoButton(onClick = viewModel::onAppLogoClick),
                    actions = actions,
                    scrollBehavior = scrollBehavior
                )
            }
        }
    ) { padding ->
        NavHost(
            navController = controller,
            startDestination = CasinoInnerRoute.CasinoHome.route,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            builder = {
                composable(CasinoInnerRoute.CasinoHome.route) {
                    // While uiState.showLoading is true the loading layout covers the widget list;
                    // the build config chooses the Lottie variant.
                    LoadingLayout(
                        modifier = Modifier.fillMaxSize(),
                        isLoading = uiState.showLoading,
                        useLottie = BuildConfigApp.SHOW_LOTTIE_ANIMATION
                    ) {
                        // The scroll state is built from the view model's scrollState, which
                        // lives outside this composition rather than in local remember state.
                        val scrollState = rememberJumpScrollState(viewModel.scrollState)

                        // Child widgets can read the same scroll state through
                        // LocalScrollStateHolder, so they see the exact scroll position of this
                        // list.
                        CompositionLocalProvider(
                            LocalScrollStateHolder provides ScrollStateHolder(scrollState = scrollState)
                        ) {
                            // The widget column takes the remaining height through weight(1f) and
                            // scrolls on its own. AuthButtons sits after it, outside the scroll,
                            // so it stays pinned at the bottom instead of scrolling with the
                            // widgets.
                            Column(modifier = Modifier.fillMaxSize()) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .verticalScroll(state = scrollState)
                                        .padding(vertical = defaultSpacing),
                                    verticalArrangement = Arrangement.spacedBy(defaultSpacing),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Only WidgetContent entries are rendered and any other widget
                                    // type is dropped. A jackpot item click reaches
                                    // onDirectJackpotClick only when it is a
                                    // DirectJackpotsWrapperEntity. See-all first reports its
                                    // analytics text and then maps the type to an inner route with
                                    // its Bundle keys; unhandled types do nothing.
                                    uiState.widgets.filterIsInstance<WidgetContent>().forEach { widget ->
                                        widget.Compose(
                                            onGameClick = { game, gameList ->
                                                launchGame(
                                                    model = viewModel,
                                                    activity = activity,
                                                    game = game,
                                                    gameEntities = gameList,
                                                    jackpotData = null,
                                                    lobbyId = uiState.lobby.id
                                                )
                                            },
                                            onJackPotItemClick = { (it as? DirectJackpotsWrapperEntity)?.let(onDirectJackpotClick) },
                                            onSeeAllClick = {
                                                viewModel.onSeeAllClick(it.textForAnalytics)
                                                when (it) {
                                                    is SeeAllScreenType.JackPotDetail -> viewModel.navigateTo(
                                                        CasinoInnerRoute.RelumJackpotList,
                                                        bundleOf(
                                                            "jackpotWidgetIdKey" to it.widgetId,
                                                            "jackpotSetIdKey" to it.setId,
                                                            "lobbyPageTitleKey" to it.title
                                                        )
                                                    )

                                                    is SeeAllScreenType.AllProviders -> viewModel.navigateTo(
                                                        CasinoInnerRoute.AllProviders,
                                                        bundleOf(
                                                            "lobbyPageTitleKey" to it.title,
                                                            "lobbyProvidersKey" to it.providers,
                                                            "gridCellsCount" to it.gridCellsCount,
                                                            "showGamesCount" to it.showGamesCount
                                                        )
                                                    )

                                                    is SeeAllScreenType.CUGamesList -> viewModel.navigateTo(
                                                        CasinoInnerRoute.GameList,
                                                        bundleOf(
                                                            "cuGameGroupId" to it.groupId,
                                                            "cuGameProviderId" to it.providerId,
                                                            "cuGameThemeId" to it.themeId
                                                        )
                                                    )

                                                    is SeeAllScreenType.CURelumJackpotGamesList -> viewModel.navigateTo(
                                                        CasinoInnerRoute.CURelumJackpotGameList,
                                                        bundleOf("relumGames" to it.games?.toMutableList())
                                                    )

                                                    else -> Unit
                                                }
                                            }
                                        )
                                    }
                                }

                                // Composed on every render of the home destination; registration
                                // and login are handed to the caller as NavigateAction values,
                                // with login sent as Login(true).
                                AuthButtons(
                                    referringSection = "Casino",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    onRegistrationClick = { onActionClick(NavigateAction.Registration) },
                                    onLoginClick = { onActionClick(NavigateAction.Login(true)) }
                                )
                            }
                        }
                    }
                }
                animatedComposable(CasinoInnerRoute.AllProviders.route) {
                    // The AllProviders destination delegates its whole content to contentLambda,
                    // passing the destination's receiver scope and back stack entry; the providers
                    // arguments set by the see-all handler arrive through that entry.
                    casino.lobby.widgets.ComposableSingletons.contentLambda(this, it)
                }
                animatedComposable(CasinoInnerRoute.GameList.route) {
                    // Bundle.getLong returns the default for a missing or null value, so a null
                    // groupId stored by bundleOf reads back as -1 and then becomes null after
                    // takeIf, meaning no group filter.
                    val gameGroupId =
                        it.arguments?.getLong("cuGameGroupId", -1L)?.takeIf { id -> id > -1L }
                    // A provider id that is missing falls back to 0, and a stored -1 also ends as
                    // 0 through takeIf followed by the elvis, so this argument is never null.
                    val gameProviderId =
                        it.arguments?.getLong("cuGameProviderId", 0L)?.takeIf { id -> id > -1L } ?: 0L
                    // Handled like the group id: missing, null or -1 all become null.
                    val gameProviderThemeId =
                        it.arguments?.getLong("cuGameThemeId", -1L)?.takeIf { id -> id > -1L }

                    CUGameListScreen(
                        lobbyId = uiState.lobby.id,
                        selectedGroupId = gameGroupId,
                        selectedProviderId = gameProviderId,
                        selectedThemeId = gameProviderThemeId,
                        onGameClick = { game, _ ->
                            launchGame(
                                model = viewModel,
                                activity = activity,
                                game = game,
                                gameEntities = null,
                                jackpotData = null,
                                lobbyId = uiState.lobby.id
                            )
                        }
                    )
                }
                animatedComposable(CasinoInnerRoute.CURelumJackpotGameList.route) {
                    // The games list is read with the API-33 typed getter where available. Older
                    // versions read an untyped list and keep only BaseGameEntity items, so
                    // elements of any other type are silently dropped. Without arguments, games
                    // stays null.
                    val bundle = it.arguments
                    var games: ArrayList<BaseGameEntity>? = null
                    if (bundle != null) {
                        games = if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getParcelableArrayList("relumGames", BaseGameEntity::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelableArrayList<Parcelable>("relumGames")
                                ?.filterIsInstanceTo<BaseGameEntity, ArrayList<BaseGameEntity>>(ArrayList())
                        }
                    }

                    // Both game clicks and the related list are forwarded, so game details can
                    // show the rest of this jackpot list.
                    CURelumJackpotGameListScreen(
                        games = games,
                        onGameClick = { game, gameList ->
                            launchGame(
                                model = viewModel,
                                activity = activity,
                                game = game,
                                gameEntities = gameList,
                                jackpotData = null,
                                lobbyId = uiState.lobby.id
                            )
                        }
                    )
                }
                animatedComposable(CasinoInnerRoute.SearchGames.route) {
                    // Every other destination renders under the Scaffold top bar; this one renders
                    // without it because the top bar is hidden on the search route.
                    CUSearchGameScreen(
                        lobbyId = uiState.lobby.id,
                        onBackClick = viewModel::navigateBack,
                        onGameClick = { game, gameList ->
                            launchGame(
                                model = viewModel,
                                activity = activity,
                                game = game,
                                gameEntities = gameList,
                                lobbyId = uiState.lobby.id
                            )
                        }
                    )
                }
                animatedComposable(CasinoInnerRoute.RelumJackpotList.route) {
                    // With no arguments at all both ids fall back to -1. If arguments exist but a
                    // key is absent, getLong and getInt return 0 instead, so the two cases reach
                    // the details screen with different ids.
                    val csjackpotWidgetId = it.arguments?.getLong("jackpotWidgetIdKey") ?: -1L
                    val csjackpotSetId = it.arguments?.getInt("jackpotSetIdKey") ?: -1

                    // The screen-level modifier passed by the caller is applied here as well.
                    RelumCUJackpotDetailsScreen(
                        lobbyType = LobbyType.Casino,
                        widgetId = csjackpotWidgetId,
                        setId = csjackpotSetId,
                        modifier = modifier,
                        onJackpotClick = { jackpotEntity ->
                            val games = jackpotEntity.games
                            if (games != null) {
                                // Navigates only when the jackpot has games. It reuses the
                                // relumGames key that the CURelumJackpotGameList destination
                                // reads.
                                viewModel.navigateTo(
                                    CasinoInnerRoute.CURelumJackpotGameList,
                                    bundleOf("relumGames" to games.toMutableList())
                                )
                            }
                        },
                        onGameListEvent = { game, _ ->
                            launchGame(
                                model = viewModel,
                                activity = activity,
                                game = game,
                                gameEntities = null,
                                jackpotData = null,
                                lobbyId = uiState.lobby.id
                            )
                        }
                    )
                }
            }
        )
    }
}

/**
 * Shared by every destination's game click, so all launches follow the same order. lobbyId is
 * passed on as cuLobbyId, and gameEntities becomes the related list, which is null from the game
 * list and jackpot details destinations.
 */
private fun launchGame(
    model: CULobbyWidgetBasedViewModel,
    activity: AppCompatActivity?,
    game: BaseGameEntity,
    gameEntities: List<BaseGameEntity>? = null,
    jackpotData: JackpotData? = null,
    lobbyId: Long? = null
) {
    // The view model is notified before any UI is shown, and this happens even when no activity is
    // available.
    model.onGameClick(game)
    // Game details are opened only on a non-null AppCompatActivity, so with a null activity the
    // click has no visible effect.
    activity?.apply {
        showGameDetails(
            game = game,
            relatedGameList = gameEntities,
            cuLobbyId = lobbyId
        )
    }
}
