package com.selvetia.casino.feature.livechat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import briravex.BriraVexWebView
import briravex.rememberBriraVexWebViewState
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse

/**
 * The chat page in the app's web view. A new url, language, token or bar setting gives a new state.
 */
@Composable
fun rememberLiveChatWebViewState(
    url: String,
    languageCode: String?,
    userTokenData: LoginResponse?,
    showAppbar: Boolean,
    appBarTitle: String,
    hasCustomAction: Boolean = false,
): LiveChatWebViewState = remember(url, languageCode, userTokenData, showAppbar, appBarTitle, hasCustomAction) {
    LiveChatWebViewState(url, languageCode, userTokenData, showAppbar, appBarTitle, hasCustomAction)
}

/** The web view stores the token in the page, so the chat opens signed in; closing calls onClose. */
@Composable
fun LiveChatWebView(
    state: LiveChatWebViewState,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    BriraVexWebView(
        state = rememberBriraVexWebViewState(
            url = state.url,
            languageCode = state.languageCode,
            userTokenData = state.userTokenData,
            showAppbar = state.showAppbar,
            hasCustomAction = state.hasCustomAction,
            appBarTitle = state.appBarTitle,
        ),
        modifier = modifier,
        onClose = onClose,
    )
}
