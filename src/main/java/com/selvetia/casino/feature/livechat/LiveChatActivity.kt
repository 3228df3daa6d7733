/*
 * Hosts a support chat screen that picks one of two renderers from the global live chat config.
 * One is a native chat window view built from the user's profile and language; the other is a
 * Compose web view whose URL the view model builds. Callers open the screen through start, and
 * onCreate reads those extras back. The native view is kept in a field so that file picker results
 * arriving in onActivityResult can be forwarded to it. Back presses and the web view's close
 * action end with finishSafely.
 */
package com.selvetia.casino.feature.livechat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.LiveChatType
import com.selvetia.data.response.user.UserShared
import com.livechatinc.inappchat.ChatWindowView
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.models.NewMessageModel
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import dagger.hilt.android.AndroidEntryPoint
import app.promo.AppTheme
import app.util4.finishSafely
import javax.inject.Inject

@AndroidEntryPoint
class LiveChatActivity : Hilt_LiveChatActivity() {

    companion object {
        /**
         * The extra keys here must match those read in onCreate, where a null URL becomes an empty
         * string and a null title becomes an empty app bar title.
         */
        fun start(
            context: Context,
            webViewUrl: String? = null,
            title: String? = null,
            hideToolbar: Boolean = false,
        ) {
            context.startActivity(
                Intent(context, LiveChatActivity::class.java)
                    .putExtra("webViewUrl", webViewUrl)
                    .putExtra("title", title)
                    .putExtra("hideToolbar", hideToolbar)
            )
        }
    }

    /**
     * Set only inside the AndroidView factory on the native branch; on the web branch it stays
     * null, so the forwarding in onActivityResult does nothing.
     */
    private var chatWindowView: ChatWindowView? = null
    private val viewModel: LiveChatViewModel by viewModels()

    @Inject
    lateinit var userTokenLiveData: LiveData<LoginResponse>

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results go to the chat view first, pairing with the startActivityForResult call in the
        // chat listener, which passes the chat view's own request code.
        chatWindowView?.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishSafely()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val userTokenData = userTokenLiveData.observeAsState()

                val webViewUrl =
                    (intent?.extras?.getString("webViewUrl") ?: "")
                val title = (intent?.extras?.getString("title"))
                val hideToolbar =
                    (intent?.extras?.getBoolean("hideToolbar", false)
                        ?: false)

                when {
                    // The configured type is an int compared with the enum ordinal; when there is
                    // no live chat config the comparison is false and the web branch is used.
                    Config.liveChat?.type == LiveChatType.LIVE_CHAT.ordinal -> {
                        AndroidView(
                            factory = { context ->
                                ChatWindowView(context).apply {
                                    chatWindowView = this
                                    configureChatWindow(
                                        this,
                                        createConfiguration(viewModel.getUserShared().value, viewModel.getLanguageCode().orEmpty()),
                                        true,
                                    )
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    else -> {
                        // Collected as state, so each URL the view model emits recomposes the web
                        // view with it.
                        val buildChatUrl = viewModel.buildChatUrl(webViewUrl).collectAsState()

                        val state =
                            rememberLiveChatWebViewState(
                                url = buildChatUrl.value,
                                languageCode = viewModel.getLanguageCode(),
                                userTokenData = userTokenData.value,
                                showAppbar = !hideToolbar,
                                appBarTitle = title ?: ""
                            )
                        LiveChatWebView(
                            state = state,
                            modifier = Modifier.fillMaxSize(),
                            onClose = {
                                finishSafely()
                            },
                        )
                    }
                }
            }
        }
        // This enabled callback handles back presses on the dispatcher and closes the screen
        // through finishSafely.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishSafely()
                }
            }
        )
    }

    private fun createConfiguration(userData: UserShared?, languageCode: String): ChatWindowConfiguration {
        val liveChatGroupMap =
            mapOf("hy" to 268, "ru" to 269, "en" to 270)

        val liveChat = Config.liveChat
        val licenceId = liveChat?.licenceId.toString()
        // A configured group id wins; otherwise the language picks one from the map, so with no
        // configured group "ru" yields "269" and an unlisted code such as "de" yields an empty
        // string.
        val groupId: String =
            (liveChat?.groupId ?: liveChatGroupMap[languageCode])?.toString() ?: ""
        val name: String = userData?.name ?: ""
        val email: String = userData?.email ?: ""
        val customVariablesMap = hashMapOf<String, Any>(
            "platform" to "Android",
            "version" to "${BuildConfigApp.VERSION_NAME}(${BuildConfigApp.VERSION_CODE})",
            "PlayerId" to "${userData?.id}",
            "PhoneNumber" to (userData?.mobileNumber ?: "")
        )

        return ChatWindowConfiguration(
            licenceId,
            groupId,
            name,
            email,
            customVariablesMap
        )
    }

    private fun configureChatWindow(
        chatWindowView: ChatWindowView?,
        configuration: ChatWindowConfiguration,
        showChatWindow: Boolean
    ) {
        // Does nothing when the view is null; otherwise the configuration is set before
        // initialize, and the listener is attached before the window is shown or hidden.
        chatWindowView?.let {
            with(it) {
                setUpWindow(configuration)
                initialize()
                setUpListener(object : ChatWindowView.ChatWindowEventsListener {
                    override fun onStartFilePickerActivity(intent: Intent, filePickerRequestCode: Int) {
                        startActivityForResult(intent, filePickerRequestCode)
                    }

                    override fun handleUri(uri: Uri): Boolean {
                        return false
                    }

                    override fun onChatWindowVisibilityChanged(gotChatEstablished: Boolean) {
                        // A false flag closes the activity, so the screen stays open only while
                        // the chat window reports an established chat.
                        if (!gotChatEstablished) {
                            finish()
                        }
                    }
                    override fun onNewMessage(message: NewMessageModel, openChatHistory: Boolean) {
                    }
                })

                if (showChatWindow) {
                    showChatWindow()
                } else {
                    hideChatWindow()
                }
            }

        }
    }
}
