/*
 * Turns a context into a section label by its activity class's simple name; other contexts,
 * unlisted activities and null each yield an empty string.
 */
package com.selvetia.data.extensions

import android.app.Activity
import android.content.Context

val Context.activityName: String
    get() {
        return when (this) {
            is Activity -> {
                // The match is on the exact simple name, so renaming an activity class makes it
                // return empty.
                when (this::class.simpleName) {
                    "MainActivity" -> "Sports"
                    "LandingActivity" -> "Home"
                    "CasinoActivity" -> "Casino"
                    "ESportActivity" -> "Esports"
                    "ProfileActivity" -> "Profile"
                    else -> ""
                }
            }

            else -> ""
        }
    }

/** [activityName] of a context that may be missing; none gives an empty string. */
@JvmName("activityNameOf")
fun Context?.getActivityName(): String = this?.activityName ?: ""
