/*
 * Sets showLoading in state; BonusFetchAction runs it from onStart, before the request.
 */
package com.selvetia.casino.feature.bonus

import kotlinx.coroutines.flow.FlowCollector

class ShowLoadingAction(private val model: CUBonusViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        model.updateState(showLoading = true)
    }
}
