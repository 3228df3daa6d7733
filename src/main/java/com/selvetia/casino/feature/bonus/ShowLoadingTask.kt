/*
 * Sets showLoading in state; BonusByIdAction calls it from onStart, before fetching.
 */
package com.selvetia.casino.feature.bonus

import kotlinx.coroutines.flow.FlowCollector

class ShowLoadingTask(private val model: CUBonusViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        model.updateState(showLoading = true)
    }
}
