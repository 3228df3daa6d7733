package com.selvetia.app.application.esport.activity

import com.selvetia.app.application.betslipnew.enums.JalveDorType
import kotlinx.coroutines.flow.FlowCollector

class JalveDorTypeCollector(
    private val activity: ESportActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleJalveDorType(value)
    }

    /**
     * The slip opened depends on the manager's current type at emission time. The when is
     * exhaustive, so a new JalveDorType must be handled here.
     */
    private fun handleJalveDorType(value: Boolean) =
        when (activity.jalveDorManager.getJalveDorBadge().value.jalveDorType) {
            JalveDorType.BETS -> activity.onJalveDorRequested(3)
            JalveDorType.AUTO_BET -> ESportActivity.showJalveDorOf(
                activity,
                JalveDorType.AUTO_BET
            )
        }
}
