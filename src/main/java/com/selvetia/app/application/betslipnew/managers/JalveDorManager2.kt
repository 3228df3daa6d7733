package com.selvetia.app.application.betslipnew.managers

import app.websocket.PendingMegaBet
import com.selvetia.data.response.user.UserShared

object JalveDorManager2 {
    // User updates are collected without further handling
    private val userSharedCollector: suspend (UserShared) -> Unit = { }
    private suspend fun updateJalvedorState(pending: PendingMegaBet?) {
        // Replaces only pendingMegaBet, and null clears it; the other state fields are kept.
        jalveDorStateOf.emit(jalveDorStateOf.value.copy(pendingMegaBet = pending?.copy()))
    }
    private suspend fun emitFlag() {
        countFlowOf.emit(true)
    }
}
