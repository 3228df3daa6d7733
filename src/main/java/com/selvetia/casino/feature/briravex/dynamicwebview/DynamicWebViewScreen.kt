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
import appbaritem.AppBarItem
import app.auth.buttons.AuthButtonsScreen
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import debug.DeveloperMenu
import app.ui.loading.LoadingLayout
import settings.DebugSettings
import uicomponents.UiComponents
import webview.FooterWebViewWithItems
import briravex.BriraVexWebView
import webview.rememberThirdPartnerWebViewState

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
    hideAuthButtons: Boolean = true,
    isLoggedIn: Boolean = true,
    onBack: () -> Unit,
    navigationItem: AppBarItem.Back = AppBarItem.Back(onClick = onBack),
    onCustomLink: (MenuData?) -> Unit,
    onActionEvent: (NavigateAction) -> Unit,
    onMenuItemClick: (MenuData) -> Unit = {},
    onPageLoaded: () -> Unit = {},
) {
    // Captured here so the long-press handler can open the developer menu with it.
    val context = LocalContext.current
    // Only the onPageFinished callbacks of the two web views set this, so the loading overlay
    // stays up until the first page finishes. While footerItems is null no web view is composed
    // and the flag stays false.
    var isPageLoaded by remember { mutableStateOf(false) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            UiComponents.get().appBar().Render(
                Modifier.fillMaxWidth(),
                AppBarConfig(
                    title = uiState.title,
                    showSearch = false,
                    showNotifications = false,
                    hideAuthButtons = hideAuthButtons,
                    // Toggles the debug settings flag
                    onTitleDoubleClick = {
                        DebugSettings.isEnabled = !DebugSettings.isEnabled
                    },
                    onBack = onBack,
                    onTitleLongPress = {
                        DeveloperMenu.show(context)
                    },
                ),
                null,
                navigationItem,
                AppBarItem.Logo(onClick = viewModel::onAppLogoClicked),
                if (uiState.isLoggedIn) {
                    // The trailing app bar items follow uiState.isLoggedIn, while the web views
                    // are given the isLoggedIn parameter, so the two can disagree.
                    listOf(
                        AppBarItem.Balance(),
                        AppBarItem.Profile(onClick = viewModel::navigateToProfile),
                    )
                } else {
                    listOf(
                        AppBarItem.TextButton(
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
            // Each web view takes weight(1f), so it fills whatever height the auth buttons below
            // leave over.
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
                    if (uiState.showFooter && !uiState.footerItems.isNullOrEmpty()) {
                        FooterWebViewWithItems(
                            url = uiState.webViewUrl,
                            footerItems = uiState.footerItems ?: emptyList(),
                            modifier = Modifier.weight(1f),
                            title = uiState.title,
                            langCode = uiState.langCode,
                            isLoggedIn = isLoggedIn,
                            loginData = uiState.loginData,
                            onCustomLink = onCustomLink,
                            onActionEvent = onActionEvent,
                            onMenuItemClick = onMenuItemClick,
                            onPageFinished = { _: String ->
                                isPageLoaded = true
                                onPageLoaded()
                            },
                            onBack = onBack,
                        )
                    } else {
                        // This web view state is built from the current url, loginData, isLoggedIn
                        // and title, and exists only in this no-footer branch.
                        val webViewState = rememberThirdPartnerWebViewState(
                            url = uiState.webViewUrl,
                            loginData = uiState.loginData,
                            isLoggedIn = isLoggedIn,
                            title = uiState.title,
                        )
                        // Both branches share the same page-finished handling, so the loading
                        // state clears the same way with or without a footer.
                        BriraVexWebView(
                            state = webViewState,
                            modifier = Modifier.weight(1f),
                            onCustomLink = onCustomLink,
                            onBack = onBack,
                            onPageFinished = { _: String ->
                                isPageLoaded = true
                                onPageLoaded()
                            },
                        )
                    }
                }

                // Auth buttons at the bottom
                if (!hideAuthButtons) {
                    // Shown only when hideAuthButtons is false, which the default prevents. The
                    // login action asks to return to the third-party screen afterwards.
                    AuthButtonsScreen(
                        title = referringSection,
                        modifier = Modifier,
                        onRegistration = {
                            onActionEvent(NavigateAction.Registration)
                        },
                        onLogin = {
                            onActionEvent(NavigateAction.Login(openBackToBriraVex = true))
                        },
                    )
                }
            }
        }
    }
}
