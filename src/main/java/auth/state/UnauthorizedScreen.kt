/*
 * Renders the signed-out entry screen as a small navigation graph with two destinations: a login
 * destination and a language chooser. The login destination reads showForm, showForgot and
 * selectedLanguage from the view model's ui state. It then shows either the full login form or a
 * message with login and register buttons, and its top-bar language item navigates to the chooser.
 * Picking a language there opens a confirmation dialog, and either outcome asks the view model to
 * change or reapply the language before popping back to login. When first composed, the screen
 * colors the status bar and asks the view model to load its initial data.
 */
package auth.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.feature.authentication.unauthorized.UnauthorizedViewModel
import com.selvetia.casino.routing.AuthRoute
import com.selvetia.casino.routing.ChooserListRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import app.authentication.base.BaseChooserScreen
import app.consent2.AppDialogManager
import app.extensions.animatedComposable
import app.extensions.showLanguageChangeDialog
import app.login.ui.LoginAppBar
import app.login.ui.LoginScreenContent
import app.settings.model.ChooserItemEntity
import app.snackbar.SnackBarHost
import casino.ui.buttons.LoginButton
import casino.ui.buttons.RegisterButton
import casino.ui.logo.Logo
import formatting.findActivity
import formatting.navigateIfDifferent
import formatting.setStatusBarColorLong
import app.theme.ThemeWrapper
import ui.dimens.buttonVerticalPadding
import ui.dimens.contentPadding
import ui.dimens.logoHorizontalPadding
import ui.dimens.logoVerticalPadding
import ui.dimens.messageBottomPadding

// onBack is part of the signature but not used by this screen.
@Composable
fun UnauthorizedScreen(
    modifier: Modifier = Modifier,
    referringSection: String,
    viewModel: UnauthorizedViewModel = viewModel(),
    list: List<ChooserItemEntity> = emptyList(),
    language: MutableState<ChooserItemEntity?> = mutableStateOf(null),
    showLoading: Boolean = false,
    onSkip: () -> Unit = {},
    onRecover: () -> Unit = {},
    onRegister: () -> Unit = {},
    onStrings: (password: String, newPassword: String, checkCode: String) -> Unit = { _, _, _ -> },
    onHelp: () -> Unit = {},
    onPasskeyLoginClick: () -> Unit,
    onBack: () -> Unit,
) {

    // The controller is remembered inside this screen, so the login and language back stack
    // belongs only to this graph and is separate from any navigation around the screen.
    val navController = rememberNavController()

    val context = LocalContext.current

    // Read in composable scope because MaterialTheme is only accessible during composition; the
    // first LaunchedEffect below captures this value.
    val backgroundColor = MaterialTheme.colorScheme.background

    // collectAsState starts from initialState, so uiState already holds a value before the flow
    // emits and the graph below can read it on the first frame.
    val uiState by viewModel.uiState.collectAsState(viewModel.initialState)

    val authRoute = AuthRoute.LoginRoute.route
    val languageRoute = ChooserListRoute.Languages.route

    // Login is the start destination, so the language chooser is only reached through
    // onLanguageClick and is left by popping back.
    NavHost(
        modifier = modifier.fillMaxSize(),
        navController = navController,
        startDestination = authRoute,
    ) {
        composable(route = authRoute) {
            // Null when no language is selected yet; it is passed on as the app bar's language
            // label.
            val getLanguage = uiState.selectedLanguage?.name

            val isNeedForm: Boolean = uiState.showForm
            val getPasswordLogin: Boolean = uiState.showForgot
            // Most callbacks pass straight through; only onLanguageClick is built here, because
            // navigation to the chooser stays inside this graph.
            showUnauthorizedButtons(
                referringSection = referringSection,
                list = list,
                language = language,
                showLoading = showLoading,
                languageName = getLanguage,
                showAsForm = isNeedForm,
                showForgot = getPasswordLogin,
                onRecover = onRecover,
                onSkip = onSkip,
                onLanguageClick = {
                    navController.navigateIfDifferent(languageRoute)
                },
                onRegister = onRegister,
                onStrings = onStrings,
                onHelp = onHelp,
                onPasskeyLoginClick = onPasskeyLoginClick,
            )
        }
        this.animatedComposable(
            route = languageRoute,
        ) {
            // Arguments are positional, so their order must match BaseChooserScreen's parameters:
            // stored language name, the language list from uiState, a full-size modifier, a flag
            // and the current selection.
            BaseChooserScreen(
                TranslationsPrefService.general.language,
                uiState.languages,
                Modifier.fillMaxSize(),
                true,
                uiState.selectedLanguage,
                onItemClick = { lang ->
                    context.showLanguageChangeDialog(
                        onLanguageClick = {
                            viewModel.changeLanguage(context = context, item = lang)
                            navController.popBackStack()
                        },
                        onClose = {
                            viewModel.applyCurrentLanguage(context)
                            navController.popBackStack()
                        }
                    )
                },
                onBack = { navController.popBackStack() },
            )
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition; a later change of
    // background color while the screen stays composed does not recolor the status bar.
    LaunchedEffect(Unit) {
        context.findActivity().setStatusBarColorLong(color = backgroundColor, isLightBars = ThemeWrapper.isDarkMode)
    }

    // Keyed on the view model instance, so loading reruns only if a different view model is
    // supplied, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.loadInitialData()
    }
}


/**
 * Wraps the login content in a Scaffold with a language app bar and a snack bar host, and chooses
 * the full form or the message screen by showAsForm.
 */
@Composable
private fun showUnauthorizedButtons(
    modifier: Modifier = Modifier,
    referringSection: String,
    list: List<ChooserItemEntity> = emptyList(),
    language: MutableState<ChooserItemEntity?> = mutableStateOf(null),
    showLoading: Boolean = false,
    languageName: String? = null,
    showAsForm: Boolean = false,
    showForgot: Boolean = true,
    onRecover: () -> Unit = {},
    onSkip: () -> Unit = {},
    onLanguageClick: () -> Unit = {},
    onRegister: () -> Unit = {},
    onStrings: (password: String, newPassword: String, checkCode: String) -> Unit,
    onHelp: () -> Unit = {},
    onPasskeyLoginClick: () -> Unit,
) {

    // Snack bar state comes from the shared AppDialogManager rather than from a parameter, so
    // messages posted there by other code also appear on this screen.
    val snackBarState by AppDialogManager.stateHolderFlow

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            LoginAppBar(
                showBack = false,
                language = languageName,
                onLanguageClick = { onLanguageClick() }
            )
        },
        snackbarHost = {
            SnackBarHost(
                uiState = snackBarState
            )
        }
    ) { paddingValues ->
        if (showAsForm) {
            // padding(paddingValues) keeps the content below the top bar; the caller's modifier is
            // reused here, so it applies to both the Scaffold and its content.
            showLoginForm(
                modifier = modifier.padding(paddingValues),
                referringSection = referringSection,
                list = list,
                language = language,
                showLoading = showLoading,
                onRecover = onRecover,
                onSkip = onSkip,
                showForgot = showForgot,
                onRegister = onRegister,
                onStrings = onStrings,
                onHelp = onHelp,
                onPasskeyLoginClick = onPasskeyLoginClick,
            )
        } else {
            // In this branch, tapping login calls onStrings with three empty strings, so the
            // receiver must accept empty values.
            showLoginMessageButton(
                modifier = modifier.padding(paddingValues),
                // Login without entered credentials
                onLogin = { onStrings("", "", "") },
                onRegister = onRegister,
            )
        }
    }
}

/**
 * Forwards to LoginScreenContent by position. From showUnauthorizedButtons, showPasskey and
 * onForgotLogin keep their defaults, so the passkey flag is false and forgot-login does nothing on
 * this path.
 */
@Composable
private fun showLoginForm(
    modifier: Modifier,
    referringSection: String,
    list: List<ChooserItemEntity>,
    language: MutableState<ChooserItemEntity?> = mutableStateOf(null),
    showLoading: Boolean = false,
    showPasskey: Boolean = false,
    onRecover: () -> Unit = {},
    onSkip: () -> Unit = {},
    showForgot: Boolean = true,
    onRegister: () -> Unit,
    onStrings: (password: String, newPassword: String, checkCode: String) -> Unit,
    onHelp: () -> Unit = {},
    onForgotLogin: () -> Unit = {},
    onPasskeyLoginClick: () -> Unit,
) {
    // The fifth argument is the inverse of BuildConfigApp.TWO_STEP_LOGIN, so enabling two-step
    // login passes false there; the order of all arguments must match LoginScreenContent's
    // parameters.
    LoginScreenContent(
        modifier.fillMaxSize(),
        referringSection,
        list,
        showForgot,
        !BuildConfigApp.TWO_STEP_LOGIN,
        showLoading,
        showPasskey,
        language,
        onSkip,
        onRecover,
        onRegister,
        onStrings,
        onHelp,
        onForgotLogin,
        onPasskeyLoginClick,
    )
}

/**
 * The column is centered and scrollable, so the logo, message and both buttons stay reachable on
 * short screens or with large fonts.
 */
@Composable
private fun showLoginMessageButton(
    modifier: Modifier,
    onLogin: () -> Unit,
    onRegister: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Logo(
            modifier = Modifier
                .padding(horizontal = logoHorizontalPadding, vertical = logoVerticalPadding)
                .fillMaxWidth(),
        )
        // The message comes from stored translations and is read again on each recomposition, so
        // it follows the language currently saved there.
        val loginMessage = TranslationsPrefService.general.loginMessage
        Text(
            text = loginMessage,
            modifier = Modifier
                .padding(bottom = messageBottomPadding)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp,
            style = MaterialTheme.typography.bodyLarge,
        )
        LoginButton(
            modifier = Modifier
                .padding(vertical = buttonVerticalPadding)
                .fillMaxWidth(),
        ) {
            // The trailing lambda is the button's click handler; it defers to onLogin, which the
            // caller supplies.
            onLogin()
        }
        RegisterButton(
            modifier = Modifier
                .padding(vertical = buttonVerticalPadding)
                .fillMaxWidth(),
            onClick = onRegister,
        )
    }
}
