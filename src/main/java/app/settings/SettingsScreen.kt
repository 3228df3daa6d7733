/*
 * Shows the settings area as a nested navigation graph inside one scaffold, with a collapsing top
 * bar whose title follows the current destination. The view model drives the screen: its uiState
 * feeds each destination, and its one-off events become pops or pushes on a local NavController,
 * so screens call model methods instead of navigating directly. Settings load when the model is
 * first seen and again on every resume. A flag in the state opens a biometric dialog, and both of
 * its buttons clear that flag.
 */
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
import app.util4.navigateToRoute
import app.util4.restartApp
import app.consent2.AppDialogManager
import app.ui.loading.LoadingLayout
import components.AppComponents
import app.ui.button.IconButton
import app.settings.menu.SettingsMenu
import app.authentication.base.BaseChooserScreen
import app.notifications.settings.CDNotificationScreenSettings
import app.notifications.settings.CUNotificationScreenSettings
import settings.favoritebets.favoriteBetsSettings
import velbevex.MelveDorSettingsScreen
import app.resources.R
import app.resources.common.R as CommonR

/**
 * Back presses that the nested graph cannot handle go to onBack, so the caller decides what
 * leaving the settings area means.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    model: SettingsViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // With enterAlways the bar collapses when content scrolls up and comes back on any downward
    // scroll; its offset is reset below when the destination changes.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The inner back stack is remembered here, so it lives only while this composable stays in
    // composition; after that the graph starts again at the home route.
    val navController = rememberNavController()
    // Delegated state recomposes on each push or pop, so the route, the title and the top bar
    // visibility below all follow it.
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    // Expand the top bar again whenever the destination changes.
    LaunchedEffect(navBackStackEntry) { scrollBehavior.state.heightOffset = 0f }
    // route is null before the graph has an entry, and findByRoute gets that null too;
    // settings.title is read without a null check, so findByRoute yields a non-null value for any
    // input.
    val route = navBackStackEntry?.destination?.route
    val settings = SettingsRoute.findByRoute(route)
    // The initial value is shown until the flow emits, so the first frame already has defined
    // settings.
    val uiState by model.uiState.collectAsState(initial = model.initialState)

    // Show alert friendly message for biometric auth.
    val enableStr = stringResource(R.string.message_enable_biometric_auth)
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the effect or the dialog callbacks.
    val settingsStr = stringResource(CommonR.string.go_to_settings)

    // The top bar is hidden on the notification settings of third-party builds.
    val isTopBarVisible by remember(settings) {
        mutableStateOf(
            settings != SettingsRoute.NotificationSettingsRoute || !BuildConfigApp.IS_THIRD_PARTNER
        )
    }

    // Back first pops the inner stack; popBackStack returns false when there is nothing to pop, as
    // on the home route, and only then is onBack called.
    ObserveAsEvents(model.events) { event ->
        when (event) {
            is NavigationEvent.Back ->
                if (!navController.popBackStack()) {
                    onBack()
                }

            is NavigationEvent.NavigateTo ->
                event.route?.let { navController.navigateToRoute(it, event.args) }
        }
    }

    // The dialog opens only when askToEnableBiometric turns true, because the effect restarts only
    // when that value changes. If it stays true, the dialog does not open again, so both buttons
    // clear the flag.
    LaunchedEffect(uiState.askToEnableBiometric) {
        if (uiState.askToEnableBiometric) {
            // The dialog is not cancelable, so it closes only through its two buttons, which both
            // reset the flag before dismissing.
            context.showDialog(
                title = "",
                message = enableStr,
                positiveText = settingsStr,
                negativeText = TranslationsPrefService.cashier.okButton,
                cancelable = false,
                positiveButtonAction = { dialog ->
                    model.setAskToEnableBiometric(false)
                    context.restartApp()
                    dialog.dismiss()
                },
                negativeButtonAction = { dialog ->
                    model.setAskToEnableBiometric(false)
                    dialog.dismiss()
                }
            )
        }
    }

    // Keyed on the model, so loading runs once per model instance and not on each recomposition.
    LaunchedEffect(model) {
        model.loadSettings()
    }

    // Reloads on every resume so values changed while the app was in the background show up.
    OnResumeEffect { model.loadSettings() }

    // nestedScroll is attached only while the bar is visible, so scrolling does not drive the
    // offset of a bar that is not shown.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .then(if (isTopBarVisible) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else Modifier),
        topBar = {
            if (isTopBarVisible) {
                // The navigation button calls navigateBack, which returns as a Back event, so it
                // pops the inner graph before leaving the screen.
                AppComponents.topBar.Content(
                    Modifier.fillMaxWidth(),
                    null,
                    settings.title,
                    IconButton.NavigationButton(onClick = model::navigateBack),
                    IconButton.LogoButton(onClick = model::onLogoClick),
                    emptyList(),
                    scrollBehavior
                )
            }
        }
    ) { padding ->
        LoadingLayout(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            isLoading = uiState.showLoading
        ) {
            // Every destination other than home is reached through openRoute, which becomes a
            // NavigateTo event handled above.
            NavHost(
                navController = navController,
                startDestination = SettingsRoute.SettingsHomeRoute.route,
            ) {

                composable(SettingsRoute.SettingsHomeRoute.route) {
                    // Create menu of Common options
                    SettingsMenu(
                        settings = uiState.generalSettings,
                        quickLogIn = uiState.quickLoginSettings,
                        sportBook = uiState.bettingSettings,
                        onMenuToggle = { menu, isChecked ->
                            when (menu.id) {
                                // StayLoggedIn and BiometricAuth ignore isChecked and leave the
                                // new value to the model, ShowBalance passes it on, and any other
                                // id does nothing.
                                Settings.StayLoggedIn -> model.enableAutoLogin()
                                Settings.BiometricAuth -> model.enableBiometric()
                                Settings.ShowBalance -> model.onShowBalanceChanged(isChecked)
                                else -> Unit
                            }
                        },
                        onMenuItemClick = { item ->
                            if (item.route?.route == SettingsRoute.SecuritySettings.route) {
                                // The security item does not navigate; it raises the biometric
                                // flag, so the dialog opens instead.
                                model.setAskToEnableBiometric(true)
                            } else {
                                // The route may be null; if that yields a NavigateTo with a null
                                // route, the event handler drops it.
                                model.openRoute(item.route?.route)
                            }
                        }
                    )
                }

                animatedComposable(SettingsRoute.LanguageListRoute.route) {
                    // The language is saved only after the confirmation dialog, and both answers
                    // pop back to the menu.
                    BaseChooserScreen(
                        title = TranslationsPrefService.general.language,
                        items = uiState.languages,
                        selectedItem = uiState.selectedLanguage,
                        onItemSelect = { lang ->
                            context.showLanguageChangeDialog(
                                onPositiveAction = {
                                    model.onLanguageSelected(context, lang, true)
                                    model.navigateBack()
                                },
                                onNegativeAction = {
                                    model.navigateBack()
                                }
                            )
                        },
                        onBackClick = { model.navigateBack() },
                    )
                }

                animatedComposable(SettingsRoute.OddTypeSettingsRoute.route) {
                    // The selection is looked up by ordinal; getOrNull gives no selection instead
                    // of an exception when the ordinal is past the list, for example ordinal 3
                    // with three options. After saving, the screen pops, shows a message and
                    // recreates the activity, which rebuilds this screen too.
                    BaseChooserScreen(
                        title = TranslationsPrefService.account.oddFormat,
                        items = model.oddFormatOptions,
                        selectedItem = model.oddFormatOptions.getOrNull(uiState.selectedOddFormat.ordinal),
                        onItemSelect = { item ->
                            model.onOddFormatSelected(item)
                            model.navigateBack()
                            AppDialogManager.showMessage(TranslationsPrefService.account.loginModeChangeMessage)
                            context.activity?.recreate()
                        },
                        onBackClick = { model.navigateBack() },
                    )
                }

                animatedComposable(SettingsRoute.NotificationSettingsRoute.route) {
                    CDNotificationScreenSettings(onBack = model::navigateBack)
                }

                animatedComposable(SettingsRoute.PlatNotificationSettingsRoute.route) {
                    CUNotificationScreenSettings()
                }

                animatedComposable(SettingsRoute.QuickLoginSettingsRoute.route) {
                    // Choosing a mode saves it and stays on the list, with no pop.
                    BaseChooserScreen(
                        title = TranslationsPrefService.account.quickLogin,
                        items = uiState.authModes,
                        selectedItem = uiState.selectedAuthMode,
                        onItemSelect = {
                            model.onAuthModeSelected(it)
                        },
                        onBackClick = { model.navigateBack() },
                    )
                }

                animatedComposable(SettingsRoute.FavoriteBetsAmountRoute.route) {
                    // The stored amounts are passed as a DoubleArray; a change is saved, a message
                    // is shown, and then the screen pops.
                    favoriteBetsSettings(
                        favoriteBets = uiState.favoriteAmounts.toDoubleArray(),
                        onChange = { numbers ->
                            model.saveFavoriteAmounts(numbers)
                            AppDialogManager.showMessage(TranslationsPrefService.account.loginModeChangeMessage)
                            model.navigateBack()
                        }
                    )
                }

                animatedComposable(SettingsRoute.MelveDorSettingsRoute.route) {
                    // The toggle is saved at once and stays on this screen, while saving the
                    // amount pops back; the model is also handed to the screen.
                    MelveDorSettingsScreen(
                        checked = uiState.enableMelveDor,
                        savedValue = uiState.melveDorAmount,
                        onToggle = {
                            model.onMelveDorEnabledChanged(it)
                        },
                        onSave = {
                            model.onMelveDorAmountChanged(it)
                            model.navigateBack()
                        },
                        viewModel = model
                    )
                }

            }
        }
    }
}
