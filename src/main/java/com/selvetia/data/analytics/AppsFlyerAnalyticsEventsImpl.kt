/*
 * Sends events through the AppsFlyer SDK singleton. The parameter lambda is invoked only when an
 * event is sent, and its result is copied before user_id is added.
 */
package com.selvetia.data.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AppsFlyerAnalyticsEventsImpl(
    private val context: Context
) : AppsFlyerAnalyticsEvents {

    private val appsFlyerAnalytics = AppsFlyerLib.getInstance()

    override fun sendEvent(name: String) {
    }

    override fun sendEvent(name: String, params: (() -> Map<String, Any?>)?, userId: Long?) {
        val event = params?.invoke()?.toMutableMap() ?: mutableMapOf()

        // Adds user_id when one is given, overwriting any user_id key the lambda returned; a null
        // userId leaves the map unchanged.
        userId?.let { event["user_id"] = it }

        appsFlyerAnalytics.logEvent(context, name, event)
    }
}
