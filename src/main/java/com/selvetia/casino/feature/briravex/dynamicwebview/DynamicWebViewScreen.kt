/*
 * Shows a web page in a scaffold with an optional top bar and optional auth buttons below it, and
 * covers it with a loading overlay until the page reports that it has loaded. The view model is
 * built from url and supplies uiState: the title, page url, language, login data and footer items.
 * The screen uses that state to choose between the footer web view and the plain web view. Both
 * web views share the resolveLink handler and set the same local isPageLoaded flag before calling
 * onPageLoaded.
 */
package com.selvetia.casino.feature.briravex.dynamicwebview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appbar.AppBarConfig
import app.ui.button.IconButton
import app.auth.buttons.AuthButtons
import app.navigation3.DeepLinkResolver
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import app.ui.loading.LoadingLayout
import components.AppComponents
import footer2.FooterSection
import briravex.FooterWebView as FooterWebViewWithItems
import briravex.BriraVexWebView
import briravex.rememberBriraVexWebViewState

/**
 * Screen for dynamic web view - displays and handles third-party URLs.
 * @param url Passed to the view model factory
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DynamicWebViewScreen(
    url: String? = null,
    viewModel: DynamicWebViewViewModel = hiltViewModel<DynamicWebViewViewModel, DynamicWebViewViewModel.Factory>(
        creationCallback = { factory -> factory.create(url) },
    ),
    referringSection: String,
    showToolbar: Boolean = true,
    canGoBack: Boolean = true,
    hideAuthButtons: Boolean = true,
    isLoggedIn: Boolean = true,
    onBack: () -> Unit,
    topBarIcon: IconButton.NavigationButton = IconButton.NavigationButton(onClick = onBack),
    onCustomLink: (MenuData?) -> Unit,
    onActionEvent: (NavigateAction) -> Unit,
    onMenuItemClick: (MenuData) -> Unit = {},
    onPageLoaded: () -> Unit = {},
) {
    // Starts false and is only ever set to true, by either web view's load callback. It is
    // remembered with no key, so later changes to uiState never bring the loading overlay back.
    var isPageLoaded by remember { mutableStateOf(false) }
    // The state is collected only while the lifecycle is at least STARTED. Each new emission
    // recomposes the bar, the choice of web view and the props passed to it.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Passed to the top bar as its scroll behaviour. It is only used when showToolbar is true.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // A link of the page: plain urls stay in the web view, every other action goes to the caller.
    val resolveLink: (String?) -> NavigateAction = { link ->
        DeepLinkResolver.resolveNavigation(link).also { action ->
            if (action !is NavigateAction.OpenUrl && action !is NavigateAction.Nothing) onActionEvent(action)
        }
    }

    // The content lambda receives the padding the scaffold reserves for the top bar, and the
    // column below applies it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            // Without the toolbar the host draws its own bar; without back the bar has no back item.
            if (showToolbar) AppComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig(
                    title = uiState.title,
                    onBackClick = onBack,
                ),
                null,
                topBarIcon.takeIf { canGoBack },
                IconButton.LogoButton(onClick = viewModel::onLogoClick),
                if (uiState.isLoggedIn) {
                    // Logged-in status here comes from uiState.isLoggedIn, not from the isLoggedIn
                    // parameter. The account button sends navigation to the profile through the
                    // view model.
                    listOf(
                        IconButton.BalanceButton(),
                        IconButton.AccountButton(onClick = { viewModel.navigateToProfile() }),
                    )
                } else {
                    // When logged out, one auth button is shown, labelled with the translated join
                    // text. Its click calls UserState.logoutUser() rather than onActionEvent.
                    listOf(
                        IconButton.AuthButton(
                            TranslationsPrefService.general.join,
                            { UserState.logoutUser() },
                        ),
                    )
                },
                scrollBehavior,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        LoadingLayout(isLoading = !isPageLoaded) {
            // Each web view gets weight 1f, so it takes the height that remains after the auth
            // buttons are given their natural height at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(MaterialTheme.colorScheme.background),
            ) {
                // WebView
                if (uiState.footerItems != null) {
                    // A null footerItems renders no web view. A non-null but empty list, or
                    // showFooter false, falls through to the plain BriraVexWebView.
                    if (uiState.isFooterPage && !uiState.footerItems.isNullOrEmpty()) {
                        // Footer items are narrowed to FooterSection, so other element types are
                        // dropped: [FooterSection a, other b] becomes [a]. Its own app bar is off
                        // because the scaffold may already draw one. Loading is signalled through
                        // onRequest, not a page-loaded callback.
                        FooterWebViewWithItems(
                            url = uiState.webViewUrl,
                            footerItems = uiState.footerItems.orEmpty().filterIsInstance<FooterSection>(),
                            modifier = Modifier.weight(1f),
                            title = uiState.title,
                            subtitle = uiState.langCode,
                            showAppbar = false,
                            loginResponse = uiState.loginData,
                            handleCustomLink = resolveLink,
                            onActionEvent = onActionEvent,
                            onMenuClick = onMenuItemClick,
                            onRequest = { _: String? ->
                                isPageLoaded = true
                                onPageLoaded()
                            },
                            onBack = onBack,
                        )
                    } else {
                        // Login data reaches the page only while the isLoggedIn parameter is true.
                        // With isLoggedIn false, the token is null even if uiState holds login
                        // data.
                        val webViewState = rememberBriraVexWebViewState(
                            url = uiState.webViewUrl,
                            languageCode = uiState.langCode,
                            userTokenData = uiState.loginData.takeIf { isLoggedIn },
                            appBarTitle = uiState.title,
                        )
                        // The action returned by resolveLink is handed back to the web view.
                        // Closing the page runs the same onBack as the toolbar.
                        BriraVexWebView(
                            state = webViewState,
                            modifier = Modifier.weight(1f),
                            onNavigate = resolveLink,
                            onClose = onBack,
                            onPageLoaded = { _: String? ->
                                isPageLoaded = true
                                onPageLoaded()
                            },
                        )
                    }
                }

                // Auth buttons at the bottom
                if (!hideAuthButtons) {
                    // These are hidden by default because hideAuthButtons defaults to true. Login
                    // asks for the previous activity to be kept, and registration sends a plain
                    // Registration action.
                    AuthButtons(
                        referringSection = referringSection,
                        modifier = Modifier,
                        onRegistrationClick = {
                            onActionEvent(NavigateAction.Registration)
                        },
                        onLoginClick = {
                            onActionEvent(NavigateAction.Login(keepPreviousActivity = true))
                        },
                    )
                }
            }
        }
    }
}
