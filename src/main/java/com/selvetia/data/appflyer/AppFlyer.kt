/*
 * Starts the AppsFlyer SDK, keeps its user id, and publishes the latest deep link to collectors
 * through a read-only StateFlow backed by a private MutableStateFlow. initAppFlyer sets up the
 * SDK, while subscribeAppsFlayerDeepLink either registers an SDK deep-link listener or wraps the
 * launching intent's URI itself. Both paths write the same flow, and clearData resets it to null.
 */
package com.selvetia.data.appflyer

import android.content.Context
import android.content.Intent
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

object AppFlyer {
    /**
     * Parameter read from a found deep link, here only for the debug log.
     */
    const val DEEP_LINK_DATA_KEY: String = "deep_link_sub1"

    /**
     * Stays null until initAppFlyer has run.
     */
    var appsFlyerId: String? = null
        private set

    //region AppsFlayerDeepLinkListener
    private val _appsFlyerDeepLinkData: MutableStateFlow<DeepLink?> by lazy {
        MutableStateFlow<DeepLink?>(null)
    }
    val appsFlyerDeepLinkData: StateFlow<DeepLink?>
        get() = _appsFlyerDeepLinkData.asStateFlow()

    /**
     * Collectors then see null, the same state as when no link was found or lookup failed.
     */
    fun clearData() {
        _appsFlyerDeepLinkData.value = null
    }

    fun initAppFlyer(context: Context, devKey: String) {
        AppsFlyerLib.getInstance().apply {
            setDebugLog(false)
            init(devKey, null, context)
            start(context)
            appsFlyerId = getAppsFlyerUID(context.applicationContext)
        }
    }

    fun subscribeAppsFlayerDeepLink(intent: Intent) {
        // The choice rests on the build constant, not on the devKey given to initAppFlyer.
        if (BuildConfigApp.APPS_FLYER_DEV.isNotEmpty()) {
            AppsFlyerLib.getInstance().subscribeForDeepLink(object : DeepLinkListener {
                override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                    when (deepLinkResult.status) {
                        DeepLinkResult.Status.FOUND -> {
                            Log.d(
                                "appsflyer deep link",
                                "first " + deepLinkResult.deepLink.deepLinkValue + ", " + deepLinkResult.deepLink.getStringValue(
                                    DEEP_LINK_DATA_KEY
                                )
                            )
                            _appsFlyerDeepLinkData.value = deepLinkResult.deepLink
                        }

                        DeepLinkResult.Status.NOT_FOUND -> {
                            clearData()
                        }

                        else -> {
                            Log.e("appsflyer appsflyer error", deepLinkResult.error.toString())
                            clearData()
                        }
                    }
                }
            })
        } else if (intent.data != null) {
           // With no dev key, the intent's URI is stored under "link" and published as a DeepLink;
           // an intent without data leaves the flow untouched.
           val dataDeepLink =
                JSONObject().apply { put("link", intent.data) }
           _appsFlyerDeepLinkData.value = DeepLink.AFInAppEventType(dataDeepLink)
        }
    }
    //endregion AppsFlayerDeepLinkListener
}
