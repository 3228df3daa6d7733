/*
 * Contract for sending named analytics events with optional lazily built parameters and user id.
 */
package com.selvetia.data.analytics

interface AppsFlyerAnalyticsEvents {
    fun sendEvent(name: String)

    fun sendEvent(name: String, params: (() -> Map<String, Any?>)? = null, userId: Long?)
}
