/*
 * Declares analytics sending: events with lambda-supplied parameters and a user id, bare-name
 * events, and user identification.
 */
package com.selvetia.data.analytics

interface FirebaseAnalyticsEvents {
    fun sendEvent(
        name: String,
        params: (() -> Map<String, Any?>)? = null,
        userId: Long? = -1L,
    )

    fun sendEvent(
        name: String,
    )
    fun identify(userId: String?)
}
