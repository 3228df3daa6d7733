package com.selvetia.casino.feature.livechat

import android.content.Context
import com.selvetia.data.response.user.UserShared

/**
 * Opens the Freshchat support chat. The Freshchat SDK is not part of this build, so this launcher
 * stands in for it: it opens the chat's web page (the configured chat url) in LiveChatActivity,
 * and does nothing when no url is configured.
 */
object FreshChatLauncher {
    fun open(
        context: Context,
        accountKey: String?,
        appId: String?,
        chatUrl: String?,
        tag: String?,
        user: UserShared?,
    ) {
        if (chatUrl.isNullOrEmpty()) return
        LiveChatActivity.start(context, chatUrl)
    }
}
