/*
 * Collects a flow of bonus details into BonusDetailsCollector, and routes network errors to
 * ApiErrorStateCoroutine so they become an error message in the view model state.
 */
package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectBonusFlowCoroutine(
    private val flow: Flow<BonusDetailsEntity>,
    private val model: EldeNexViewModel,
    private val refresh: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The refresh flag goes straight to the collector and decides whether each details
        // emission also reloads the bonuses.
        flow.catchNetworkError { ApiErrorStateCoroutine(model)(this, it) }
            .collect(BonusDetailsCollector(model, refresh))
    }
}
