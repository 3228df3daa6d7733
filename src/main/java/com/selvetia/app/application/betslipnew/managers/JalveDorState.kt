package com.selvetia.app.application.betslipnew.managers

import app.websocket.PendingMegaBet
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import share.SharedBetSlip

/**
 * What JalveDorManager2 publishes about the slip: item count, bet type, Multi total odd and the
 * refresh, shared-slip, position and pending mega bet signals.
 */
data class JalveDorState(
    val count: Int = 0,
    val betType: JalveDorBetType = JalveDorBetType.Single,
    val totalOdd: String = "",
    val refresh: Boolean = false,
    val refreshAmounts: Boolean = false,
    val jalveDorType: JalveDorType = JalveDorType.BETS,
    val sharedJalveDor: SharedBetSlip? = null,
    val positionMode: JalvedorPosition = JalvedorPosition.Default_0_Dp,
    val pendingMegaBet: PendingMegaBet? = null,
)
