package com.selvetia.casino.feature.livechat

import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse

/**
 * State for the Live Chat WebView screen.
 */
data class LiveChatWebViewState(
    val url: String,
    val languageCode: String?,
    val userTokenData: LoginResponse?,
    val showAppbar: Boolean,
    val appBarTitle: String,
    val hasCustomAction: Boolean
)
