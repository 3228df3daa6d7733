/*
 * Handles place-bet responses as they are emitted. Each one is wrapped with its request into a
 * response model and may trigger a mega bet request. It is then passed to the view model and to
 * the result callback, and processing is switched off last.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.fenvimex.FeatureFlags
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.model.PlaceBetResponseModel
import com.selvetia.app.model.rest.data.response.PlaceBetResponseNew
import com.selvetia.app.model.rest.data.response.ResponseData

class PlaceBetResponseCollector(
    private val request: BetRequest,
    private val viewModel: JalvedorMainViewModel,
    private val onResult: (PlaceBetResponseModel) -> Unit
) : FlowCollector<ResponseData<PlaceBetResponseNew>> {

    override suspend fun emit(value: ResponseData<PlaceBetResponseNew>) {
        handlePlaceBetResponse(value)
    }

    private suspend fun handlePlaceBetResponse(data: ResponseData<PlaceBetResponseNew>) {
        val placeBetResponseModel = PlaceBetResponseModel(data, request)

        // The mega bet is requested only when the result is 1, the unlimit-bet flag is on, the
        // request asks for it and an order number exists.
        if (
            data.result == 1 &&
            FeatureFlags.isUnlimitBetEnabled() &&
            request.hasUnlimitBet &&
            data.data.orderNumber != null
        ) {
            // Without an access token this step is skipped and the rest still runs. The current
            // time in milliseconds is used as the tracking id.
            viewModel.tokenMutableLiveData.value?.accessToken?.let { accessToken ->
                data.data.orderNumber?.let { orderNumber ->
                    viewModel.jalveDorManager.requestMegaBet(
                        token = accessToken,
                        trackingId = System.currentTimeMillis(),
                        optionId = orderNumber
                    )
                }
            }
        }

        viewModel.handlePlaceBet(placeBetResponseModel)
        onResult(placeBetResponseModel)
        viewModel.toggleProcessing(false)
    }
}
