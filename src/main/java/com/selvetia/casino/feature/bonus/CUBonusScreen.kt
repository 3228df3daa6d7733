package com.selvetia.casino.feature.bonus

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.routing.BonusRoute
import com.selvetia.data.prefs.TranslationsPrefService
import ui.datepicker.showDialog
import app.extensions.getHostActivity
import app.ui.loading.LoadingLayout
import app.consent2.AppDialogManager as SnackBarManager
import app.snackbar.SnackBarHost
import toolbar.ToolbarState
import toolbaritem.ToolbarItem

@Composable
fun CUBonusScreen(
    family: BonusFamily = BonusFamily.Sport,
    onSportBonusItemClick: (SportBonusGameItemEntity) -> Unit,
    bonusesAllSportsClick: () -> Unit,
    bonusesAllCasinoGamesClick: () -> Unit,
    onBack: () -> Unit = {},
) {
    // This applies fillMaxSize and leaves both view models to their Hilt defaults.
    BonusScreen(
        modifier = Modifier.fillMaxSize(),
        family = family,
        onSportBonusItemClick = onSportBonusItemClick,
        onBonusesAllSports = bonusesAllSportsClick,
        onBonusesAllCasinoGames = bonusesAllCasinoGamesClick,
        onBack = onBack,
    )
}

/**
 * Composable for displaying the Bonus screen.
 *
 * This component acts as the main container for the bonus list, history and filter screens.
 * It handles navigation between the different bonus screens, the toolbar, the snackbars
 * and the bonus dialogs.
 *
 * It uses a `Scaffold` for the toolbar and snackbars, and various `LaunchedEffect`
 * for side-effects like messages and game launching.
 *
 * @param modifier The modifier to apply to this layout.
 * @param family The bonus family to display.
 * @param gameLauncherModel The ViewModel for game launching.
 * @param bonusViewModel The ViewModel for bonus-related operations.
 * @param onSportBonusItemClick Callback invoked when a sport bonus item is clicked.
 * @param onBonusesAllSports Callback for the "All Sports" bonuses action.
 * @param onBonusesAllCasinoGames Callback for the "All Casino Games" bonuses action.
 * @param onBack Callback invoked when the inner navigation can't go back any further.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BonusScreen(
    modifier: Modifier = Modifier,
    family: BonusFamily = BonusFamily.Sport,
    gameLauncherModel: GameLauncherViewModel = hiltViewModel(),
    bonusViewModel: CUBonusViewModel = hiltViewModel(),
    onSportBonusItemClick: (SportBonusGameItemEntity) -> Unit,
    onBonusesAllSports: () -> Unit,
    onBonusesAllCasinoGames: () -> Unit,
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    // With this behavior, the bar collapses when content scrolls up and reappears on any downward
    // scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val navHostController: NavHostController = rememberNavController()
    // The entry stays null until the nav host sets its graph, so the first route lookup receives
    // null.
    val navBackStackEntry by navHostController.currentBackStackEntryFlow.collectAsState(initial = null)

    // Also runs once for the initial null entry. Each later destination change fully re-expands
    // the collapsed bar.
    LaunchedEffect(navBackStackEntry) {
        // Expand the top bar again whenever the destination changes
        scrollBehavior.state.heightOffset = 0f
    }

    val currentBonusRoute = BonusRoute.findByRoute(navBackStackEntry?.destination?.route.orEmpty())
    // The title is taken from the route only when the route changes, so it is not recomputed on
    // every recomposition.
    val topBarTitle by remember(currentBonusRoute) { mutableStateOf(currentBonusRoute.title) }
    val bonusState by bonusViewModel.uiState.collectAsState(bonusViewModel.initialState)
    val walletState by bonusViewModel.walletStateFlow.collectAsStateWithLifecycle()
    val snackBarData by SnackBarManager.stateHolderFlow

    val selectedBonusToShow by remember(bonusState.attachedBonus) {
        derivedStateOf { bonusState.attachedBonus }
    }

    val gameLauncherState by gameLauncherModel.uiState.collectAsState()

    // True on both the history and list screens. It drives the filter icon.
    val showToolbar by remember(currentBonusRoute) {
        mutableStateOf(currentBonusRoute == BonusRoute.GalveTra || currentBonusRoute == BonusRoute.BonusList)
    }
    val showTopBar by remember(currentBonusRoute) { derivedStateOf { currentBonusRoute.showToolbar } }
    // True only on the list screen. It drives the history icon.
    val showFilterIcon by remember(currentBonusRoute) { mutableStateOf(currentBonusRoute == BonusRoute.BonusList) }
    val bonusFilterParams = bonusViewModel.bonusFilterParams
    val galveTraFilterParams = bonusViewModel.galveTraFilterParams
    // Recomputed only when the route or either params reference changes. Only the history and list
    // routes can report an applied filter, and every other route yields false.
    val isFilterApplied by remember(currentBonusRoute, bonusFilterParams, galveTraFilterParams) {
        mutableStateOf(
            if (currentBonusRoute == BonusRoute.GalveTra) {
                !bonusViewModel.galveTraFilterParams.isAllDefaults
            } else {
                currentBonusRoute == BonusRoute.BonusList && !bonusViewModel.bonusFilterParams.isDefault
            }
        )
    }

    // This runs on first composition as well as on every change, so showError also receives the
    // initial message.
    LaunchedEffect(bonusState.error) {
        SnackBarManager.showError(bonusState.error)
    }

    // A zero id means there is nothing to report. The effect is keyed on the id, so it fires once
    // per change of value, and onReady follows only after the message is shown.
    LaunchedEffect(bonusState.bonusActivatedId) {
        if (bonusState.bonusActivatedId != 0L) {
            SnackBarManager.showSuccess(TranslationsPrefService.offers.activateBonusSuccess)
            bonusViewModel.onReady()
        }
    }

    // Same rule as activation. Zero means no cancellation to report, and the message shows once
    // per change of id.
    LaunchedEffect(bonusState.bonusCancelledId) {
        if (bonusState.bonusCancelledId != 0L) {
            SnackBarManager.showSuccess(TranslationsPrefService.offers.cancelBonusSuccess)
            bonusViewModel.onReady()
        }
    }

    // Keyed on the view model instance, so it runs once per instance and not on every
    // recomposition.
    LaunchedEffect(bonusViewModel) {
        bonusViewModel.onBonusFilterClick()
    }

    // The dialog stays composed while attachedBonus is non-null. Dismissing it clears the value,
    // which removes the dialog.
    selectedBonusToShow?.let { bonusEntity ->
        AttachedBonusDialog(
            bonus = bonusEntity,
            onDismiss = { bonusViewModel.clearState() }
        )
    }

    LaunchedEffect(gameLauncherState.error) {
        SnackBarManager.showError(gameLauncherState.error)
    }

    // A null game is skipped. If no action listener is found from the context, the launch request
    // is dropped.
    LaunchedEffect(gameLauncherState.launchGameData) {
        gameLauncherState.launchGameData?.let { game ->
            context.getHostActivity()?.onActionEvent(
                NavigateAction.OpenGameActivity(game, gameLauncherState.gameData), null, null
            )
        }
    }

    // Rebuilt only when one of the two flags changes. Each rebuild captures the current route and
    // isFilterApplied in the item and its click lambda. The Filter item appears on the history and
    // list routes, and the History item only on the list route.
    val toolbarItems = remember(showToolbar, showFilterIcon) {
        listOfNotNull(
            ToolbarItem.Default(),
            if (showToolbar) {
                ToolbarItem.Filter(
                    isFilterApplied = isFilterApplied,
                    onClick = {
                        bonusViewModel.onBonusFilterClick()
                        navigateBonusRoute(currentBonusRoute, navHostController)
                    }
                )
            } else {
                null
            },
            if (showFilterIcon) {
                ToolbarItem.History(onClick = { onHistoryClick(bonusViewModel, navHostController) })
            } else {
                null
            },
        )
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val toolbarState = ToolbarState(
                title = topBarTitle,
                isFilterScreen = currentBonusRoute == BonusRoute.BonusFilter ||
                    currentBonusRoute == BonusRoute.GalveTraFilter,
                showFilterIcon = showToolbar,
                showHistoryIcon = showFilterIcon,
                isFilterApplied = isFilterApplied,
                onHistoryClick = { onHistoryClick(bonusViewModel, navHostController) },
                onFilterClick = {
                    bonusViewModel.onBonusFilterClick()
                    navigateBonusRoute(currentBonusRoute, navHostController)
                },
                onBackClick = {
                    if (!navHostController.popBackStack()) {
                        onBack()
                    } else {
                        bonusViewModel.onReady()
                    }
                },
            )
            AnimatedVisibility(
                visible = showTopBar,
                enter = fadeIn(),
                exit = fadeOut(tween(0)),
            ) {
                BonusToolbar(
                    toolbarState = toolbarState,
                    items = toolbarItems,
                    scrollBehavior = scrollBehavior,
                )
            }
        },
        snackbarHost = {
            SnackBarHost(data = snackBarData)
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
        LoadingLayout(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            isLoading = bonusState.showLoading,
            contentAlignment = Alignment.TopCenter,
        ) {
            // This shares the same controller as the toolbar's back and filter actions, so both
            // drive one inner back stack.
            BonusNavHost(
                navHostController = navHostController,
                family = family,
                bonusViewModel = bonusViewModel,
                gameLauncherModel = gameLauncherModel,
                bonusState = bonusState,
                walletState = walletState,
                isFilterApplied = isFilterApplied,
                onSportBonusItemClick = onSportBonusItemClick,
                onBonusesAllSports = onBonusesAllSports,
                onBonusesAllCasinoGames = onBonusesAllCasinoGames,
                onBack = onBack,
                onActivateBonus = { showActivateBonusDialog(bonusViewModel, context, it) },
                onCancelBonus = { showCancelBonusDialog(bonusViewModel, context, it) },
                onPauseBonus = { showPauseBonusDialog(context, bonusViewModel, it) },
                onBonusClick = { selectBonus(bonusViewModel, it) },
            )
        }
    }
}

/**
 * Navigates to the filter screen that belongs to the current bonus screen.
 * @param bonusRoute The current [BonusRoute].
 * @param navHostController The [NavHostController] for navigation.
 */
private fun navigateBonusRoute(
    bonusRoute: BonusRoute,
    navHostController: NavHostController
) {
    // Only the history and list screens have a filter screen. On any other route this does
    // nothing.
    when (bonusRoute) {
        is BonusRoute.GalveTra -> navHostController.navigate(BonusRoute.GalveTraFilter.route)
        is BonusRoute.BonusList -> navHostController.navigate(BonusRoute.BonusFilter.route)
        else -> Unit
    }
}

/**
 * The view model is notified and the history filter reapplied before navigating, so the history
 * screen opens with the filter in place.
 */
private fun onHistoryClick(bonusViewModel: CUBonusViewModel, navHostController: NavHostController) {
    bonusViewModel.onGalveTraClick()
    bonusViewModel.reapplyGalveTraFilter()
    navHostController.navigate(BonusRoute.GalveTra.route)
}

/**
 * Displays a dialog asking for confirmation to pause the specified bonus.
 * On confirmation, it calls [CUBonusViewModel.pauseBonus].
 *
 * @param context The context for showing the dialog.
 * @param bonusViewModel The [CUBonusViewModel] to interact with for bonus operations.
 * @param bonus The [BonusEntity] to be paused.
 */
private fun showPauseBonusDialog(
    context: Context,
    bonusViewModel: CUBonusViewModel,
    bonus: BonusEntity
) {
    context.showDialog(
        title = TranslationsPrefService.offers.pauseBonusText,
        message = TranslationsPrefService.offers.pauseBonusText1,
        positiveText = TranslationsPrefService.offers.pauseButton,
        negativeText = TranslationsPrefService.general.cancelButton,
        cancelable = true,
        positiveButtonAction = {
            bonusViewModel.pauseBonus(bonus)
            it.dismiss()
        }, negativeButtonAction = {
            it.dismiss()
        }
    )
}

/**
 * Calls [CUBonusViewModel.selectBonus] to set the bonus to be displayed in details.
 */
private fun selectBonus(bonusViewModel: CUBonusViewModel, bonus: BonusEntity) {
    bonusViewModel.selectBonus(bonus)
}

/**
 * Displays a dialog asking for confirmation to activate the specified bonus.
 * Notifies the ViewModel about the activation request and approval/decline.
 * On confirmation, it calls [CUBonusViewModel.activateBonus].
 *
 * @param bonusViewModel The [CUBonusViewModel] to interact with for bonus operations.
 * @param context The context for showing the dialog.
 * @param bonus The [BonusEntity] to be activated.
 */
private fun showActivateBonusDialog(
    bonusViewModel: CUBonusViewModel,
    context: Context,
    bonus: BonusEntity
) {
    // The view model is told about the click before the dialog opens, whatever the user later
    // picks. On confirm, approval is reported before activateBonus runs.
    bonusViewModel.onActivateBonusClick(bonus.id.toString())
    val activateButton = TranslationsPrefService.offers.activateButton
    val confirmOfferActivation = TranslationsPrefService.offers.confirmOfferActivation
    val cancelButton = TranslationsPrefService.cashier.cancelButton
    context.showDialog(
        title = activateButton,
        message = confirmOfferActivation,
        positiveText = TranslationsPrefService.offers.activateButton,
        negativeText = cancelButton,
        cancelable = true,
        positiveButtonAction = {
            bonusViewModel.onBonusActivationApprove(bonus.id.toString())
            bonusViewModel.activateBonus(bonus)
            it.dismiss()
        },
        negativeButtonAction = {
            bonusViewModel.onBonusActivationDecline(bonus.id.toString())
            it.dismiss()
        }
    )
}

/**
 * Displays a dialog asking for confirmation to cancel the specified bonus.
 * Notifies the ViewModel about the cancellation request and approval/decline.
 * On confirmation, it calls [CUBonusViewModel.cancelBonus].
 *
 * @param bonusViewModel The [CUBonusViewModel] to interact with for bonus operations.
 * @param context The context for showing the dialog.
 * @param bonus The [BonusEntity] to be canceled.
 */
private fun showCancelBonusDialog(
    bonusViewModel: CUBonusViewModel,
    context: Context,
    bonus: BonusEntity
) {
    // Reported before the dialog opens. On confirm, approval is reported before cancelBonus runs,
    // and on decline only the decline is reported.
    bonusViewModel.onCancelBonusClick(bonus.id.toString())
    val cancelBonus = TranslationsPrefService.operationType.cancelBonus
    val confirmOfferCancellation = TranslationsPrefService.offers.confirmOfferCancellation
    val keepBonus = TranslationsPrefService.offers.keepBonus
    context.showDialog(
        title = cancelBonus,
        message = confirmOfferCancellation,
        positiveText = TranslationsPrefService.operationType.cancelBonus,
        negativeText = keepBonus,
        cancelable = true,

        // CANCEL BONUS
        positiveButtonAction = {
            bonusViewModel.onBonusCancelApprove(bonus.id.toString())
            bonusViewModel.cancelBonus(bonus)
            it.dismiss()
        },

        // KEEP BONUS
        negativeButtonAction = {
            bonusViewModel.onBonusCancelDecline(bonus.id.toString())
            it.dismiss()
        }
    )
}
