/*
 * Hosts a launched casino game in a full-screen Compose screen and routes the game's deposit,
 * logout, navigation and close callbacks to Android-side actions. On creation it reads a one-time
 * snapshot of the view model state, sets up orientation and fullscreen, connects the event socket
 * for two build flavours, and shows betting-limit notices that arrive on that socket. Deposits
 * open either an in-place bottom sheet or PaymentActivity, depending on
 * BuildConfigApp.IS_NEW_PLAT. Every exit path records a GameCloseStrategy before finishSafely
 * runs, and onStop posts balance and play events to the view model.
 */
package com.selvetia.app.application.casino.game

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import app.promo.AppTheme
import app.theme.ThemeWrapper
import app.util4.ObserveAsEvents
import app.util4.finishSafely
import app.util4.intOrZero
import app.util4.setFullscreen
import app.util4.setStatusBarColor
import app.dialog.ui.IconTextFullScreenWidget
import app.game.launcher.GameWebViewScreen
import bottomsheet.BottomSheet
import dimensions.ScreenDimensions
import sheetlayout.sheetPadding
import dialogs.showNoticeDialog
import ui.datepicker.showContextDialog
import com.selvetia.app.application.evneTo.ui.EvneToEventsViewModel
import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.game.GameCloseStrategy
import com.selvetia.casino.feature.payment.PaymentActivity
import com.selvetia.casino.feature.payment.deposit.DepositScreen
import com.selvetia.casino.routing.InnerGameRoute
import com.selvetia.casino.routing.PaymentRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.selvetia.melbetgh.R

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    private val gameViewModel by viewModels<GameActivityViewModel>()
    private val socketViewModel by viewModels<EvneToEventsViewModel>()
    /**
     * Records why the screen is closing; each exit path assigns it before calling exitGame, and it
     * starts as BACK.
     */
    private var closeStrategy: GameCloseStrategy = GameCloseStrategy.BACK
    /**
     * Compose state read by the game route so the web view can follow rotation;
     * onConfigurationChanged keeps it in step with the real orientation.
     */
    private val landscapeState = mutableStateOf(requestedOrientation == Configuration.ORIENTATION_LANDSCAPE)

    private fun exitGame() = finishSafely()

    /**
     * The order matters: the close reason is set first, then the activity finishes, then the user
     * is logged out with the flag true.
     */
    private fun logoutToHome() {
        closeStrategy = GameCloseStrategy.HOME
        exitGame()
        UserState.logoutUser(true)
    }

    /**
     * A non-empty elroRoPeriod blocks the deposit: the user only sees the dialog and
     * PaymentActivity is not started from this path.
     */
    private fun checkElroRoThenDeposit() {
        if (gameViewModel.sharedPrefs.elroRoPeriod.isNotEmpty()) {
            showContextDialog(
                TranslationsPrefService.account.elroRoSection,
                gameViewModel.sharedPrefs.elroRoPeriod,
                TranslationsPrefService.account.gotItButton,
                "",
                false,
                ::dismissElroRoDialog,
                ::dismissElroRoNoticeDialog
            )
        } else {
            PaymentActivity.start(this@GameActivity, PaymentRoute.DepositRoute)
        }
    }

    private fun dismissElroRoDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun dismissElroRoNoticeDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun dismissNoticeDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    /**
     * Same steps as logoutToHome; it is passed as a function reference for the limit-error
     * session-expired callback.
     */
    private fun handleLogout() {
        closeStrategy = GameCloseStrategy.HOME
        exitGame()
        UserState.logoutUser(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Updates the state that the game route reads and switches fullscreen to match, so a
        // rotation to landscape hides the system bars and a rotation back to portrait restores
        // them.
        landscapeState.value = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        setFullscreen(landscapeState.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this window is visible, so a long game round does not let
        // the device sleep.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Login and toolbar flags come from this snapshot and are not refreshed from the collected
        // uiState later, so a login change after creation does not change them.
        val startUiState = gameViewModel.uiState.value
        val isLoggedIn =
            startUiState.isLoggedIn
        // Null when the intent has no extras, otherwise the stored lobby id or the default -1;
        // deposit tracking runs only for other values.
        val isLobbyMode =
            intent.extras?.getLong("lobbyTypeId", -1)
        if (BuildConfigApp.isProjectX || BuildConfigApp.isBetVip) {
            socketViewModel.connect()
        }
        enableEdgeToEdge()
        setContent {
            AppTheme {
                val uiState by gameViewModel.uiState.collectAsStateWithLifecycle()
                var depositOpen by remember { mutableStateOf(false) }
                // Keyed on uiState, so any new state emission resets the flag; a dialog the user
                // dismissed appears again if the new state still has showAgeRestriction true.
                var showAgeRestriction by remember(uiState) { mutableStateOf(uiState.showAgeRestriction) }

                val data = uiState.launchGame
                // A missing launchGame or gameId goes through intOrZero instead of failing.
                val gameId = (data?.gameId?.toInt()).intOrZero()
                // Some games may only be played in one fixed orientation
                val isLandscapeGame = gameId in integerArrayResource(R.array.only_landscape_game_ids)
                // The landscape list is checked first, so an id found in both lists is forced to
                // landscape; an id in neither list leaves requestedOrientation as it was.
                if (isLandscapeGame) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else if (gameId in integerArrayResource(R.array.only_portrait_game_ids)) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                this@GameActivity.setFullscreen(requestedOrientation == Configuration.ORIENTATION_LANDSCAPE)

                // Only non-null texts open a notice; it closes by itself after 15 seconds and
                // shows no countdown.
                ObserveAsEvents(socketViewModel.eventFlow) { bettingLimitsText ->
                    if (bettingLimitsText != null) {
                        this@GameActivity.showNoticeDialog(
                            title = TranslationsPrefService.general.playerLimitNoticeTitle,
                            message = bettingLimitsText,
                            okButtonText = TranslationsPrefService.general.okButton,
                            autoDismissSeconds = 15,
                            showTimer = false,
                            secText = TranslationsPrefService.general.sec,
                            okAction = ::dismissNoticeDialog,
                        )
                    }
                }

                val navController = rememberNavController()
                val innerRoutes = InnerGameRoute.GameRoute.route
                // There is a single destination, the game screen, so the NavHost starts on it and
                // never leaves it.
                NavHost(
                    navController = navController,
                    startDestination = innerRoutes,
                ) {
                    composable(InnerGameRoute.GameRoute.route) {
                        val isLandscapeState = landscapeState.value
                        GameWebViewScreen(
                            gameData = uiState.launchGame,
                            isLoggedIn = isLoggedIn,
                            isLandscape = isLandscapeState,
                            hasToolbarButtons = startUiState.hasToolbarButtons,
                            onDeposit = {
                                if (isLoggedIn) {
                                    // Tracks the deposit click only when the activity was started
                                    // with a lobby id, for example 3 when start received
                                    // isLobbyMode = 3.
                                    if (isLobbyMode != null && isLobbyMode != -1L) {
                                        gameViewModel.trackGameDepositClick(
                                            gameName = uiState.launchGame?.title.orEmpty(),
                                            provider = uiState.launchGame?.providerId,
                                            lobbyId = isLobbyMode,
                                        )
                                    }
                                    // The new platform opens the deposit sheet on top of the game;
                                    // otherwise the close reason becomes DEPOSIT and the ElroRo
                                    // check decides whether PaymentActivity starts.
                                    if (BuildConfigApp.IS_NEW_PLAT) {
                                        depositOpen = true
                                    } else {
                                        closeStrategy = GameCloseStrategy.DEPOSIT
                                        checkElroRoThenDeposit()
                                    }
                                }
                            },
                            onLogout = { logoutToHome() },
                            onRefresh = gameViewModel::startGame,
                            onNavigate = {
                                when (it) {
                                    is NavigateAction.Login -> {
                                        // A login request from the game ends the game and logs the
                                        // user out, taking the same path as the logout callback.
                                        logoutToHome()
                                    }
                                    is NavigateAction.OpenDeposit -> {
                                        // Unlike onDeposit, this branch does not check isLoggedIn,
                                        // does not run the ElroRo check and leaves the close
                                        // reason unchanged.
                                        if (BuildConfigApp.IS_NEW_PLAT) {
                                            depositOpen = true
                                        } else {
                                            PaymentActivity.start(this@GameActivity, PaymentRoute.DepositRoute)
                                        }
                                    }
                                    else -> {}
                                }
                            },
                            onLimitErrorSessionExpired = ::handleLogout,
                            onOpenDepositSheetExternal = { depositOpen = true },
                            onClose = {
                                closeStrategy = GameCloseStrategy.BACK
                                exitGame()
                            },
                        )
                    }
                }
                // The full-screen dialog ignores the platform's default width and decor insets, so
                // it covers the whole window; a back press or the close icon clears the flag.
                if (showAgeRestriction) {
                    Dialog(
                        onDismissRequest = { showAgeRestriction = false },
                        properties = DialogProperties(
                            usePlatformDefaultWidth = false,
                            decorFitsSystemWindows = false),
                    ) {
                        IconTextFullScreenWidget(
                            icon = R.drawable.ic_age_restriction,
                            text = TranslationsPrefService.account.ageRestrictedCasino,
                            onCloseClick = { showAgeRestriction = false }
                        )
                    }
                }
                // Shown only while depositOpen is true; the back press, a tap outside and the
                // screen's back button all clear that flag.
                if (depositOpen) {
                    BottomSheet(
                        modifier = Modifier,
                        skipPartiallyExpanded = true,
                        dismissOnBackPress = true,
                        dismissOnClickOutside = true,
                        onDismiss = { depositOpen = false }
                    ) {
                        // Height is 70% of the screen height in dp, for example 800 gives 560.dp;
                        // the deposit amount always starts at 0.0.
                        DepositScreen(
                            depositAmount = 0.0,
                            modifier = Modifier
                                .height((ScreenDimensions.screenHeight() * 0.7f).dp)
                                .sheetPadding(),
                            onBackClick = { depositOpen = false }
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, including a return from PaymentActivity, so the status bar
        // takes the current theme's top navigation colour and dark mode.
        val colors = ThemeWrapper.themeColors
        val darkMode = ThemeWrapper.isDarkMode
        setStatusBarColor(colors.topNavigation, darkMode)
    }

    override fun onStop() {
        // Both events are posted before super.onStop, each time the activity stops, whether it is
        // finishing or only moving to the background.
        gameViewModel.postBalanceUpdateEvent()
        gameViewModel.postPlayCasinoGameEvent()
        super.onStop()
    }

    companion object {
        /**
         * launchGame is put under the launch_game key; isLobbyMode is optional and defaults to
         * null, which leaves lobby tracking off.
         */
        fun start(context: Context, launchGame: LaunchGameEntity, isLobbyMode: Int? = null) {
            val intent = Intent(context, GameActivity::class.java).apply {
                putExtra("launch_game", launchGame)
                // Stored as Long because onCreate reads it with getLong
                putExtra("lobbyTypeId", isLobbyMode?.toLong())
            }
            // Starts the activity from the caller's context; a caller that is not an activity may
            // need a new-task flag, which is not added here.
            context.startActivity(intent)
        }
    }
}
