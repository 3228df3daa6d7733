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
import com.livechatinc.inappchat.a_2
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import dagger.hilt.android.AndroidEntryPoint
import app.promo.AppTheme
import app.util4.finishSafely
import vc0.b_2
import javax.inject.Inject

@AndroidEntryPoint
class LiveChatActivity : Hilt_LiveChatActivity() {

    companion object {
        /**
         * These extra keys must match the ones read in onCreate. Missing values become an empty
         * URL, no title, and a visible toolbar.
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
        chatWindowView?.q(requestCode, resultCode, data)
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
                // Read in both branches but passed only to the web view state, where a new token
                // triggers recomposition.
                val userTokenData = userTokenLiveData.observeAsState()

                val webViewUrl =
                    (intent?.extras?.getString("webViewUrl") ?: "")
                val title = (intent?.extras?.getString("title"))
                val hideToolbar =
                    (intent?.extras?.getBoolean("hideToolbar", false)
                        ?: false)

                when {
                    // This compares against the enum ordinal, so reordering LiveChatType entries
                    // changes which branch runs.
                    Config.liveChat?.type == LiveChatType.LIVE_CHAT.ordinal -> {
                        AndroidView(
                            factory = { context ->
                                ChatWindowView(context).apply {
                                    // Kept so onActivityResult can pass file picker results to
                                    // this view. It stays null in the web view branch, so those
                                    // results go only to super.
                                    chatWindowView = this
                                    configureChatWindow(
                                        this,
                                        createConfiguration(viewModel.userShared.value, viewModel.languageCode),
                                        true,
                                    )
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    else -> {
                        val buildChatUrl = viewModel.buildChatUrl(webViewUrl).collectAsState()

                        val state =
                            rememberLiveChatWebViewState(
                                url = buildChatUrl.value,
                                languageCode = viewModel.languageCode,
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
        // This callback is always enabled, so every back press sent through the dispatcher
        // finishes the activity.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishSafely()
                }
            }
        )
    }

    private fun createConfiguration(userData: UserShared?, languageCode: String): a_2 {
        val liveChatGroupMap =
            mapOf("hy" to 268, "ru" to 269, "en" to 270)

        val liveChat = Config.liveChat
        val licenceId = liveChat?.licenceId.toString()
        // A groupId from config takes precedence. The language map is used only without one. An
        // unmapped language code then gives an empty groupId.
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

        return a_2(
            licenceId,
            groupId,
            name,
            email,
            customVariablesMap
        )
    }

    private fun configureChatWindow(
        chatWindowView: ChatWindowView?,
        configuration: a_2,
        showChatWindow: Boolean
    ) {
        chatWindowView?.let {
            with(it) {
                setUpWindow(configuration)
                n()
                setUpListener(object : ChatWindowView.g_2 {
                    override fun b(intent: Intent, filePickerRequestCode: Int) {
                        // The result of this picker comes back through onActivityResult, which
                        // forwards it to chatWindowView.
                        startActivityForResult(intent, filePickerRequestCode)
                    }

                    override fun c(uri: Uri): Boolean {
                        return false
                    }

                    override fun d(gotChatEstablished: Boolean) {
                        // A false value closes the activity instead of leaving an empty chat
                        // screen.
                        if (!gotChatEstablished) {
                            finish()
                        }
                    }
                    override fun a(message: b_2, openChatHistory: Boolean) {
                    }
                })

                if (showChatWindow) {
                    B()
                } else {
                    r()
                }
            }

        }
    }
}
