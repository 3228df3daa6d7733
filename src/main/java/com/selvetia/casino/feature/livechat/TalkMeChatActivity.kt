/*
 * Opens a chat screen built on the chat SDK's ChatView, configured from Config.liveChat and from
 * intent extras written by start. The companion start method packs optional contact fields into
 * extras. onCreate reads them back and sends either a JSON contact record plus a client id, or
 * only the unique id, before loading the chat. The view is set as content in every case,
 * configured or not.
 */
package com.selvetia.casino.feature.livechat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.sofit.onlinechatsdk.ChatActivity
import com.sofit.onlinechatsdk.ChatView
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class TalkMeChatActivity : ChatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chatView = ChatView(this)
        // When Config.liveChat is null, the view gets no domain, id or token and load is never
        // called.
        Config.liveChat?.let {
            chatView.apply {
                setDomain(it.chatUrl)
                setId(it.accountKey)
                setApiToken(it.licenseIdString)

                val clientId = intent.getStringExtra(PARAM_CLIENT_ID)
                val uniqueId = intent.getStringExtra(PARAM_UNIQUE_ID)
                val email = intent.getStringExtra(PARAM_EMAIL)
                val mobile = intent.getStringExtra(PARAM_MOBILE)
                val name = intent.getStringExtra(PARAM_NAME)

                // A non-empty client id sends contact details as JSON plus clientId. Otherwise
                // only uniqueId, which may be null, goes to setClientId.
                if (!clientId.isNullOrEmpty()) {
                    // Shape: name, phone and email at top level, plus a custom object holding
                    // clientId, platform Android, version, clientPhone and clientEmail.
                    val json = JSONObject().apply {
                        try {
                            put(KEY_NAME, name)
                            put(KEY_PHONE, mobile)
                            put(KEY_EMAIL, email)
                            put(
                                KEY_CUSTOM, JSONObject().apply {
                                    put(KEY_CLIENT_ID, clientId)
                                    put(KEY_PLATFORM, PLATFORM_ANDROID)
                                    // Example: version name 2.1 and code 40 give "2.1 ( 40 )";
                                    // Locale.US keeps the number in ASCII digits whatever the
                                    // device locale.
                                    put(
                                        KEY_VERSION,
                                        String.format(
                                            Locale.US,
                                            VERSION_FORMAT,
                                            BuildConfigApp.VERSION_NAME,
                                            BuildConfigApp.VERSION_CODE
                                        )
                                    )
                                    put(KEY_CLIENT_PHONE, mobile)
                                    put(KEY_CLIENT_EMAIL, email)
                                }
                            )
                        } catch (e: JSONException) {
                            // A JSON error is rethrown unchecked, so it ends onCreate with a crash
                            // instead of sending a partial record.
                            throw RuntimeException(e)
                        }
                    }
                    // Client info goes to the view before setClientId and load, in that order.
                    callJsSetClientInfo(json.toString())
                    setClientId(clientId)
                    load()
                } else {
                    // uniqueId may be null when start was called without it, and setClientId then
                    // receives null.
                    setClientId(uniqueId)
                    load()
                }
            }
        }
        setContentView(chatView)
    }

    companion object {
        private const val PARAM_CLIENT_ID = "userName"
        private const val PARAM_UNIQUE_ID = "uniqueId"
        private const val PARAM_NAME = "name"
        private const val PARAM_MOBILE = "mobile"
        private const val PARAM_EMAIL = "email"
        private const val KEY_CUSTOM = "custom"
        private const val KEY_PHONE = "phone"
        private const val KEY_EMAIL = "email"
        private const val KEY_CLIENT_PHONE = "clientPhone"
        private const val KEY_CLIENT_EMAIL = "clientEmail"
        private const val KEY_NAME = "name"
        private const val KEY_CLIENT_ID = "clientId"
        private const val KEY_VERSION = "version"
        private const val KEY_PLATFORM = "platform"
        private const val PLATFORM_ANDROID = "Android"
        private const val VERSION_FORMAT = "%s ( %d )"

        /**
         * Every argument is optional; userName is stored under the extra read back as the client
         * id, so only a non-empty userName selects the JSON branch.
         */
        fun start(
            context: Context,
            mobileNumber: String? = null,
            email: String? = null,
            name: String? = null,
            uniqueId: String? = null,
            userName: String? = null,
        ) {
            val intent = Intent(context, TalkMeChatActivity::class.java).apply {
                putExtra(PARAM_CLIENT_ID, userName)
                putExtra(PARAM_MOBILE, mobileNumber)
                putExtra(PARAM_EMAIL, email)
                putExtra(PARAM_NAME, name)
                putExtra(PARAM_UNIQUE_ID, uniqueId)
            }
            context.startActivity(intent)
        }
    }
}
