/*
 * Declares a launch entry point taking a context, contact details, an external id and a user
 * record; its body does nothing.
 */
package com.selvetia.casino.feature.livechat

import android.content.Context
import com.selvetia.data.response.user.UserShared

object LiveChatLauncher {
    fun launch(
        context: Context,
        clientId: String?,
        email: String?,
        mobile: String?,
        externalId: String,
        name: String?,
        userShared: UserShared?,
    ) {
        // No-op.
    }
}
