/*
 * Holds the values for one entry of a bet preview as one value object: the event and teams, the
 * current and previous factor, the stake amount, bonus data and the wallet and card used. Every
 * field has a default, so callers set only what they know.
 */
package com.selvetia.app.application.betslipnew.datamodels

import android.text.SpannedString
import app.jalvedor.preview.JalveDorStakeKind
import app.jalvedor.balance.BalanceType
import app.betting.model.BetType2
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusInfoForShare
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoItem

/**
 * As a data class, its equals, hashCode and copy use every constructor field, including the
 * mutable promotionInfoItem, so reassigning that field changes the object's equality and hash.
 */
data class BetPreviewStake(
    val stakeId: Long = -1L,
    val matchId: Int = 0,
    val factor: Double = 0.0,
    val oldFactor: Double = 0.0,
    val sportId: Int = -1,
    val homeTeamScore: String = "",
    val awayTeamScore: String = "",
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val leagueName: String? = "",
    val marketName: SpannedString? = SpannedString(""),
    val isLive: Boolean = false,
    val startDate: Long = 0L,
    val amount: Double = 0.0,
    val viewType: JalveDorStakeKind = JalveDorStakeKind.STAKE,
    val odds: Float = 0.0f,
    val totalOdd: Double = 0.0,
    val betType: Int = 1,
    val halfTime: String = "",
    val possWin: Double? = 0.0,
    val pellaDex: List<JalveDorItem> = arrayListOf(),
    val systemVariants: Int? = null,
    val bonusType: Int = 0,
    val bonusFactor: Double? = 0.0,
    val bonusShowFactorList: List<BonusInfoForShare>? = null,
    val betDate: Double? = 0.0,
    val isTournament: Boolean = false,
    val walletType: BalanceType = BalanceType.Real,
    val cardId: String? = null,
    val cardType: BetType2? = null,
    val isSuperBoost: Boolean = false,
    var promotionInfoItem: PromotionInfoItem? = null,
    val winMultipliedFactor: Double? = 1.0
)
