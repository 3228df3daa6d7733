/*
 * Holds one game history record, parcelable for passing between Android components.
 */
package com.selvetia.casino.domain.entity.history

import android.os.Parcelable
import com.selvetia.casino.domain.enums.game.GameResult
import kotlinx.parcelize.Parcelize

/**
 * Constructed with no arguments, a record has id -1, provider 0 and result Lose.
 */
@Parcelize
data class GameHistoryEntity(
    val id: Long = -1,
    val wagerAmount: String? = null,
    val winningAmount: String? = null,
    val date: String? = null,
    val gameName: String? = null,
    val providerId: Int = 0,
    val result: GameResult = GameResult.Lose,
    val serverDate: String? = null,
    val theme: String? = null,
) : Parcelable
