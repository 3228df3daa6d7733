/*
 * Stand-in for the LiveChat in-app chat window library (com.livechatinc.inappchat), which no
 * registry serves here; not LiveChat's code. There is no chat service to connect to, so the window
 * holds its configuration, shows and hides itself and tells its listener when its visibility changes,
 * but loads no chat page.
 */
package com.livechatinc.inappchat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import com.livechatinc.inappchat.models.NewMessageModel

class ChatWindowView(context: Context) : FrameLayout(context) {

    interface ChatWindowEventsListener {
        fun onStartFilePickerActivity(intent: Intent, requestCode: Int)
        fun handleUri(uri: Uri): Boolean
        fun onChatWindowVisibilityChanged(visible: Boolean)
        fun onNewMessage(message: NewMessageModel, windowVisible: Boolean)
    }

    private var configuration: ChatWindowConfiguration? = null
    var isInitialized: Boolean = false
        private set
    private var listener: ChatWindowEventsListener? = null

    fun setUpWindow(configuration: ChatWindowConfiguration) {
        this.configuration = configuration
    }

    fun setUpListener(listener: ChatWindowEventsListener) {
        this.listener = listener
    }

    /** Must follow setUpWindow: a window with no configuration can't start. */
    fun initialize() {
        checkNotNull(configuration) { "setUpWindow must be called before initialize" }
        isInitialized = true
    }

    fun showChatWindow() = setChatVisible(true)

    fun hideChatWindow() = setChatVisible(false)

    /** No chat page runs here, so no file picker of the window's own is ever pending. */
    @Suppress("UNUSED_PARAMETER")
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    private fun setChatVisible(visible: Boolean) {
        check(isInitialized) { "initialize must be called first" }
        visibility = if (visible) VISIBLE else GONE
        listener?.onChatWindowVisibilityChanged(visible)
    }
}
