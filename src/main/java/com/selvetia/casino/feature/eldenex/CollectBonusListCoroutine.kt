/*
 * Loads the bonus list for a filter through the view model's getGalveTra handler: loading is shown
 * when collection starts, network errors go to ErrorStateHandler, and results reach
 * StateCollector.
 */
package com.selvetia.casino.feature.eldenex

import androidx.lifecycle.viewModelScope
import bonus.filter2.GalveTraFilterParams
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import uistate.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class CollectBonusListCoroutine(
    private val model: EldeNexViewModel,
    private val filter: GalveTraFilterParams
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // stateIn from the uistate package is given the view model's own scope, not the scope
        // passed in, before collection.
        model.getGalveTra.handle(filter)
            .onStart {
                // onStart finishes before the upstream flow is collected, so the loading flag is
                // set before any list result arrives.
                ShowLoadingCoroutine(model)(this)
            }
            .catchNetworkError { ErrorStateHandler(model).handleError(this, it) }
            .stateIn(model.viewModelScope)
            .collect(StateCollector(model))
    }
}
