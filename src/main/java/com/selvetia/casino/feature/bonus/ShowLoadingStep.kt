package com.selvetia.casino.feature.bonus

import kotlinx.coroutines.flow.FlowCollector

class ShowLoadingStep(private val model: CUBonusViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        // Runs from onStart in ValviTroAction, before the cancel request begins.
        model.updateState(showLoading = true)
    }
}
