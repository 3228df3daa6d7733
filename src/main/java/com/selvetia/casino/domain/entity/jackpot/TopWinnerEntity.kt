/*
 * Holds one top jackpot winner's amount, date and user, parcelable for Android.
 */
package com.selvetia.casino.domain.entity.jackpot

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopWinnerEntity(
    val winAmount: Double,
    val winDate: String,
    val winUser: String,
) : Parcelable
