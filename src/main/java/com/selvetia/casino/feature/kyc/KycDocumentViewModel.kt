/*
 * Supplies a fixed default KYC document state to the MVI base and forwards logo clicks to the
 * shared app event channel.
 */
package com.selvetia.casino.feature.kyc

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import kotlinx.coroutines.launch
import kycdocument.KycDocumentState

class KycDocumentViewModel(
    private val eventDelegate: EventDelegate,
) : BaseMviEventBasedViewModel<KycDocumentState>() {

    private val state = KycDocumentState()

    override val initialState: KycDocumentState get() = state

    //region logo
    fun onLogoClicked() {
        // Posting runs in a viewModelScope coroutine, so it is cancelled along with the view
        // model.
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }
    //endregion
}
