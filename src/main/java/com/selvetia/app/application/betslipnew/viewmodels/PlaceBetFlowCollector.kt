/*
 * Places the bet through the use case. The response flow is collected by a
 * PlaceBetResponseCollector built from the request, this view model and the continuation.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.model.PlaceBetResponseModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError

internal suspend fun JalvedorMainViewModel.PlaceBetFlowCollector(request: BetRequest, continuation: (PlaceBetResponseModel) -> Unit) {
    jalveDorUseCase.placeBet(request)
        .catchNetworkError { setLoading(false) }
        .collect(PlaceBetResponseCollector(request, this@PlaceBetFlowCollector, continuation))
}
