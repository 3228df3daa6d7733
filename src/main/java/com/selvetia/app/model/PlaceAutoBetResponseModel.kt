/*
 * Pairs an auto-bet HTTP response with the request that produced it; both fields are optional and
 * default to null.
 */
package com.selvetia.app.model

import com.selvetia.app.application.betslipnew.datamodels.AutoBetRequest
import com.selvetia.app.application.betslipnew.datamodels.AutoBetResponse
import retrofit2.Response

data class PlaceAutoBetResponseModel(
    val placeBetResponseNew: Response<AutoBetResponse>? = null,
    val placeBetRequest: AutoBetRequest? = null,
)
