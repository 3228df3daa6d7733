/*
 * Sends events to Firebase Analytics. The three-argument sendEvent calls the params lambda only
 * when the event is sent, turns the resulting map into a Bundle and always adds a user_id Long,
 * using -1 when the id is null. The one-argument form logs with no Bundle at all.
 */
package com.selvetia.data.analytics

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsEventsImpl(
    private val context: Context,
) : FirebaseAnalyticsEvents {

    private val firebase: FirebaseAnalytics

    init {
        firebase = FirebaseAnalytics.getInstance(context)
    }

    override fun sendEvent(
        name: String,
        params: (() -> Map<String, Any?>)?,
        userId: Long?
    ) {
        if (params == null)
            firebase.logEvent(name, toBundle(mapOf(), userId))
        else
            firebase.logEvent(name, toBundle(params(), userId))
    }

    override fun sendEvent(name: String) {
        firebase.logEvent(name, null)
    }

    private fun toBundle(
        map: Map<String, Any?>,
        userId: Long?
    ): Bundle {
        val pairs = map.map { it.key to it.value }
        pairs.filter { it.second != null }
        // bundleOf accepts only value types a Bundle can hold, such as primitives, String,
        // Parcelable, Serializable and arrays, and throws IllegalArgumentException for others, so
        // params values must be of those types.
        return bundleOf(*pairs.toTypedArray())
            .apply {
                // This runs after the map entries are copied, so a params entry keyed user_id is
                // overwritten by the userId argument.
                putLong(CasinoAnalyticEventsName.USER_ID, userId ?: -1L)
            }
    }

    override fun identify(userId: String?) {
        firebase.setUserId(userId ?: "")
    }
}
