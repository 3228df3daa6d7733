/*
 * An immutable snapshot of what a badge should show, with defaults that describe an empty
 * single-bet badge; badgeLabel builds the badge's text from the count, bet type and total odd.
 */
package com.selvetia.app.application.betslipnew.managers

import app.obrovik.ObroVikData
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import app.websocket.PendingMegaBet

data class JalveDorBadgeUpdate(
    val jalveDorItemsCount: Int = 0,
    val jalveDorBetType: JalveDorBetType = JalveDorBetType.Single,
    val totalOdd: String = "",
    val ignoreSingleJalveDor: Boolean = false,
    val forceHideBadge: Boolean = false,
    val position: JalvedorPosition = JalvedorPosition.Default_0_Dp,
    val pendingMegaBet: PendingMegaBet? = null,
    val jalveDorType: JalveDorType = JalveDorType.BETS,
    val obroVikData: ObroVikData? = null
) {
    /**
     * Only Multi appends totalOdd: 3 items with totalOdd "4.50" give "3 | badgeName 4.50", while
     * Single gives "3 | badgeName"; an empty totalOdd leaves a trailing space.
     */
    val badgeLabel: String
        get() = if (JalveDorBetType.Multi == jalveDorBetType) {
            "$jalveDorItemsCount | ${jalveDorBetType.badgeName} $totalOdd"
        } else {
            "$jalveDorItemsCount | ${jalveDorBetType.badgeName}"
        }
}
