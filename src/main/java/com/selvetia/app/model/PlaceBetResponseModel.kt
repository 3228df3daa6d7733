/*
 * Pairs a wrapped place-bet response with the bet request that produced it; both fields default to
 * null.
 */
package com.selvetia.app.model

import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.model.rest.data.response.PlaceBetResponseNew
import com.selvetia.app.model.rest.data.response.ResponseData

data class PlaceBetResponseModel(
    val placeBetResponseNew: ResponseData<PlaceBetResponseNew>? = null,
    val placeBetRequest: BetRequest? = null,
)
