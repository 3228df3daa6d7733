/*
 * Stand-in for the Talk-Me online chat SDK's chat view (com.sofit.onlinechatsdk), which no
 * registry serves here; not the SDK's code. There is no chat service to connect to, so the view
 * keeps the widget id, domain, api token, client id and client info it is given and load() shows
 * no chat page.
 */
package com.sofit.onlinechatsdk

import android.content.Context
import android.webkit.WebView

class ChatView(context: Context) : WebView(context) {
    var widgetId: String? = null
        private set
    var domain: String? = null
        private set
    var apiToken: String? = null
        private set
    var clientId: String? = null
        private set
    var clientInfo: String? = null
        private set

    fun setId(id: String?): ChatView = apply { widgetId = id }

    fun setDomain(domain: String?): ChatView = apply { this.domain = domain }

    fun setApiToken(token: String?): ChatView = apply { apiToken = token }

    fun setClientId(clientId: String?): ChatView = apply { this.clientId = clientId }

    fun callJsSetClientInfo(jsonInfo: String) {
        clientInfo = jsonInfo
    }

    /** Loads the chat widget; with no chat service here, it loads nothing. */
    fun load() {}
}
