package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.onStart
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope

class SetPeriodLimitRequest(
    private val viewModel: CDGarriRioViewModel,
    private val typeItem: ChooserItemNew<*>,
    private val periodItem: ChooserItemNew<*>,
    private val typeValue: String,
    private val periodValue: String,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Arguments go in order: type id, type value, period id, period value. Swapping them
        // changes the request. LoadingStateStarter runs before it starts.
        viewModel.setTimeOut
            .setLimitsWithPassword(
                typeItem.id,
                typeValue,
                periodItem.id,
                periodValue
            )
            .catchNetworkError(ErrorStateUpdater(viewModel))
            .onStart(LoadingStateStarter(viewModel))
            .collect(LogoutOnFlagEmitter(viewModel))
    }
}
