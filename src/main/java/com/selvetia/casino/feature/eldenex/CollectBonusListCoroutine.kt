package com.selvetia.casino.feature.eldenex

import androidx.lifecycle.viewModelScope
import bonus.filter2.GalveTraFilterParams
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import flowutils.shareInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class CollectBonusListCoroutine(
    private val model: EldeNexViewModel,
    private val filter: GalveTraFilterParams
) {
    /**
     * Loading is flagged as collection starts, and network errors go to ErrorStateHandler. Sharing
     * uses the view model's scope, not the scope passed in.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.galveTra(filter)
            .onStart {
                ShowLoadingCoroutine(model)(this)
            }
            .catchNetworkError { ErrorStateHandler(model)(this, it) }
            .shareInScope(model.viewModelScope)
            .collect(StateCollector(model))
    }
}
