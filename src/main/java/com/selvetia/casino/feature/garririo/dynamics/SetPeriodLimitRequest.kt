package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.onStart
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope

class SetPeriodLimitRequest(
    private val viewModel: CDGarriRioViewModel,
    private val typeItem: ChooserItemNew,
    private val periodItem: ChooserItemNew,
    private val typeValue: String,
    private val periodValue: String,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Arguments go in order: type id, type value, period id, period value. Swapping them
        // changes the request. LockedFlagUpdater runs before it starts.
        viewModel.getSetTimeOutUseCase()
            .a(
                typeItem.id,
                typeValue,
                periodItem.id,
                periodValue
            )
            .catchNetworkError(ApiErrorMessageUpdater(viewModel))
            .onStart(LockedFlagUpdater(viewModel))
            .collect(LogoutOnFlagEmitter(viewModel))
    }
}
