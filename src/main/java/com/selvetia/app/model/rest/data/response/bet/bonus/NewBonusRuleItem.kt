/*
 * Describes one sport bonus rule: its type, bet limits, factor range, sport, tournament and market
 * scope, and its list of NewBettingRule entries, plus display fields such as a Spannable
 * motivation message.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import android.text.Spannable

/**
 * Only selectedMarkets lacks a default, so every caller must pass it; the id lists and display
 * fields are var and can change after creation.
 */
data class NewBonusRuleItem(
    val type: NewSportBonusType = NewSportBonusType.None,
    val betTypeId: Int = 0,
    val minBetStakeCount: Double = 0.0,
    val minBetSum: Double = 0.0,
    val minFactor: Double = 0.0,
    val maxFactor: Double = 0.0,
    val cashOutPercent: Double = 0.0,
    val bonusCalculateType: Int? = 0,
    val isDefault: Boolean = false,
    var tournamentIds: List<Int>? = emptyList(),
    var sportIds: List<Int>? = emptyList(),
    val rulesData: List<NewBettingRule> = ArrayList(),
    var bonusFactor: Double = 1.0,
    var nextFactor: Double? = null,
    var motivationMessage: Spannable? = null,
    var bonusName: String = "",
    var shareBonusList: List<BonusInfoForShare> = emptyList(),
    val order: Int = 0,
    val selectedMarkets: Map<String, List<Int>>?,
    val marketsObjectTypeId: Int? = -1,
    val marketIsIncluded: Boolean? = true
)
