/*
 * Parcelable bundle of login input that can be passed between Android components; the optional
 * codes, contact fields and flags default to null or false.
 */
package com.selvetia.data.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCredentialData(
    val login: String,
    val password: String,
    val dormantCode: String? = null,
    val twoFactorCode: String? = null,
    val isManuallyTyped: Boolean = false,
    val loginImmediately: Boolean = false,
    val emailAddress: String? = null,
    val mobileNumber: String? = null,
    val forceVerifyEmail: Boolean = false
) : Parcelable
