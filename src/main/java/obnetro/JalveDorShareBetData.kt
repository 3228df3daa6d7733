/*
 * Holds a bet's details for sharing: its date, order number, status, odds, stake, bonus, card and
 * wallet type.
 */
package obnetro

import app.dravenor.model.BetState
import app.dravenor.model.BetStatus
import app.jalvedor.balance.BalanceType
import app.betting.model.BetType2
import java.util.Date

/**
 * Only possibleWin, totalOdd, betAmount and betTypeText have no defaults, so every caller must
 * pass them. isTournament and walletType are var and can change after construction, and
 * winMultipliedFactor defaults to 1.0.
 */
data class JalveDorShareBetData(

    val betDate: Date? = null,
    val orderNumber: Long? = null,
    val systemVariant: Int? = null,
    val combinedStatus: BetStatus? = null,
    val betStatus: BetState? = BetState.None,
    val possibleWin: String,
    val totalOdd: String,
    val betAmount: Double,
    val betTypeText: String,
    val betType: Int = 0,
    var isTournament: Boolean = false,
    val bonusType: Int? = null,
    val bonusFactor: Double? = null,
    val shareBonusList: List<Any> = emptyList(),
    var walletType: BalanceType = BalanceType.Real,
    val cardId: String? = null,
    val cardType: BetType2? = null,
    val winMultipliedFactor: Double? = 1.0,
    val isSuperBoost: Boolean = false
)
