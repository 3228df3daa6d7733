/*
 * Pairs a bonus type with its numeric factor as one immutable value.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

data class BonusInfoForShare(
    val bonusType: NewSportBonusType,
    val factor: Double
)
