package app.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.domain.enums.Settings
import com.selvetia.casino.feature.settings.SettingsViewModel
import com.selvetia.casino.routing.SettingsRoute
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import navanim.animatedComposable
import app.extensions.showLanguageChangeDialog
import ui.datepicker.showDialog
import app.util4.ObserveAsEvents
import effects.OnResumeEffect
import app.util4.activity
import app.extensions.navigateToRoute
import app.util4.restartApp
import app.notifier.MessageNotifier
import app.ui.loading.LoadingLayout
import app.ui.components.uiComponents
import app.ui.appbar.TopBarTitle
import app.ui.appbar.actions.TopBarAction
import app.settings.menu.SettingsMenu
import app.authentication.base.ChooserScreen
import app.notifications.settings.CDNotificationSettingsScreen
import app.notifications.settings.PlatNotificationSettingsScreen
import settings.favoritebets.FavoriteBetsScreen
import velbevex.MelveDorSettings
import app.resources.R
import app.resources.common.R as CommonR

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    model: SettingsViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // This controller is local to the settings graph, so its back stack is separate from the host
    // app's navigation.
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    // Expand the top bar again whenever the destination changes.
    LaunchedEffect(navBackStackEntry) { scrollBehavior.state.heightOffset = 0f }
    // Null until the NavHost has set its graph, and findByRoute receives that null.
    val route = navBackStackEntry?.destination?.route
    val settings = SettingsRoute.findByRoute(route)
    // initialState is shown until the flow emits its first value.
    val uiState by model.uiState.collectAsState(initial = model.initialState)

    // Show alert friendly message for biometric auth.
    val enableStr = stringResource(R.string.message_enable_biometric_auth)
    val settingsStr = stringResource(CommonR.string.go_to_settings)

    // The top bar is hidden on the notification settings of third-party builds.
    val isTopBarVisible by remember(settings) {
        // Keyed on the destination, so visibility is recomputed each time the route changes.
        mutableStateOf(
            settings != SettingsRoute.NotificationSettingsRoute || !BuildConfigApp.IS_THIRD_PARTNER
        )
    }

    // Back first pops this screen's own nav stack. Only when nothing is left to pop, on the home
    // menu, does it leave the screen through onBack.
    ObserveAsEvents(model.events) { event ->
        when (event) {
            is NavigationEvent.Back ->
                if (!navController.popBackStack()) {
                    onBack()
                }

            is NavigationEvent.NavigateTo ->
                navController.navigateToRoute(event.route)
        }
    }

    // The dialog opens only when isShowLoading turns true, because the effect restarts only when
    // that value changes. If it stays true, the dialog does not open again, so both buttons call
    // onDialogClosed.
    LaunchedEffect(uiState.isShowLoading) {
        if (uiState.isShowLoading) {
            context.showDialog(
                message = enableStr,
                positiveButtonText = settingsStr,
                negativeButtonText = TranslationsPrefService.cashier.okButton,
                onPositiveClick = { dialog ->
                    model.setSecurityVisible(false)
                    restartApp(context)
                    model.onDialogClosed()
                    dialog.dismiss()
                },
                onNegativeClick = { dialog ->
                    model.setSecurityVisible(false)
                    model.onDialogClosed()
                    dialog.dismiss()
                }
            )
        }
    }

    // Runs once per view model instance and again on every resume.
    LaunchedEffect(model) {
        model.periodicTicks()
    }

    OnResumeEffect { model.periodicTicks() }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .then(if (isTopBarVisible) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else Modifier),
        topBar = {
            if (isTopBarVisible) {
                uiComponents().appBar.Content(
                    Modifier.fillMaxWidth(),
                    TopBarTitle(settings.title, onClick = model::navigateBack),
                    settings.title,
                    TopBarAction.Back(onClick = model::navigateBack),
                    TopBarAction.Logo(onClick = model::navigateToLanding),
                    listOf(TopBarAction.Icon()),
                    scrollBehavior
                )
            }
        }
    ) { padding ->
        LoadingLayout(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            isLoading = uiState.isLoading
        ) {
            NavHost(
                navController = navController,
                startDestination = SettingsRoute.SettingsHomeRoute.route,
            ) {

                composable(SettingsRoute.SettingsHomeRoute.route) {
                    // Create menu of Common options
                    SettingsMenu(
                        settings = uiState.mainSettings,
                        quickLogIn = uiState.quickLogInSettings,
                        sportBook = uiState.sportsBookSettings,
                        onMenuToggle = { menu, isChecked ->
                            when (menu.settings) {
                                // StayLoggedIn and BiometricAuth ignore isChecked and leave the
                                // new state to the view model. Only ShowBalance passes the switch
                                // value. Other toggles do nothing.
                                Settings.StayLoggedIn -> model.toggleStayLoggedIn()
                                Settings.BiometricAuth -> model.enableBiometric()
                                Settings.ShowBalance -> model.setShowBalance(isChecked)
                                else -> Unit
                            }
                        },
                        onMenuItemClick = { item ->
                            if (item.route?.route == SettingsRoute.SecuritySettings.route) {
                                model.setSecurityVisible(true)
                            } else {
                                // A menu item without a route passes null here.
                                model.openRoute(item.route?.route)
                            }
                        }
                    )
                }

                animatedComposable(SettingsRoute.LanguageListRoute.route) {
                    ChooserScreen(
                        title = TranslationsPrefService.general.language,
                        initialList = uiState.languages,
                        isLoading = false,
                        selectedId = uiState.selectedLanguage,
                        onSelect = { lang ->
                            showLanguageChangeDialog(
                                context = context,
                                onOk = {
                                    model.updateLanguage(context, lang, true)
                                    model.navigateBack()
                                },
                                onCancel = {
                                    model.cancelLanguage(context)
                                    model.navigateBack()
                                }
                            )
                        },
                        onDismiss = { model.navigateBack() },
                    )
                }

                animatedComposable(SettingsRoute.OddTypeSettingsRoute.route) {
                    ChooserScreen(
                        title = TranslationsPrefService.account.oddFormat,
                        initialList = uiState.oddFormatOptions,
                        isLoading = false,
                        selectedId = uiState.selectedOddFormat,
                        onSelect = { item ->
                            model.setLoginMode(item)
                            model.navigateBack()
                            MessageNotifier.show(TranslationsPrefService.account.loginModeChangeMessage)
                            context.activity?.recreate()
                        },
                        onDismiss = { model.navigateBack() },
                    )
                }

                animatedComposable(SettingsRoute.NotificationSettingsRoute.route) {
                    CDNotificationSettingsScreen(onBack = model::navigateBack)
                }

                animatedComposable(SettingsRoute.PlatNotificationSettingsRoute.route) {
                    PlatNotificationSettingsScreen()
                }

                animatedComposable(SettingsRoute.QuickLoginSettingsRoute.route) {
                    ChooserScreen(
                        title = TranslationsPrefService.account.quickLogin,
                        initialList = uiState.quickLoginOptions,
                        selectedId = uiState.selectedQuickLogIn,
                        isLoading = false,
                        onSelect = {
                            model.setQuickLogin(it)
                        },
                        onDismiss = { model.navigateBack() },
                    )
                }

                animatedComposable(SettingsRoute.FavoriteBetsAmountRoute.route) {
                    FavoriteBetsScreen(
                        presets = uiState.favoriteAmounts.toDoubleArray(),
                        onChange = { numbers ->
                            model.setFavoriteAmounts(numbers)
                            MessageNotifier.show(TranslationsPrefService.account.loginModeChangeMessage)
                            model.navigateBack()
                        }
                    )
                }

                animatedComposable(SettingsRoute.MelveDorSettingsRoute.route) {
                    MelveDorSettings(
                        isChecked = uiState.enableMelveDor,
                        amount = uiState.melveDorAmount,
                        onBooleanChanged = {
                            model.setMelveDor(it)
                        },
                        onAmountChanged = {
                            model.setMelveDorAmount(it)
                            model.navigateBack()
                        },
                        viewModel = model
                    )
                }

            }
        }
    }
}
