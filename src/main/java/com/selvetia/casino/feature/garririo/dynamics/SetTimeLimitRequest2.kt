package com.selvetia.casino.feature.garririo.dynamics

import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.util4.parseDoubleOrZero
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.CoroutineScope

class SetTimeLimitRequest2(
    private val viewModel: CDGarriRioViewModel,
    private val timeType: RGLimitTimeType,
    private val amount: String,
    private val password: String,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Sends a single-entry map of timeType to the amount parsed by parseDoubleOrZero, with
        // the password; isLoading is set before the request starts.
        viewModel.setBetLimit
            .setLimits(mapOf(timeType to amount.parseDoubleOrZero()), password)
            .catchNetworkError(SetLimitErrorHandler(viewModel)::handleError)
            .onStart(ClearSaveState(viewModel)::invoke)
            .collect(MapStateEmitter(viewModel))
    }
}
