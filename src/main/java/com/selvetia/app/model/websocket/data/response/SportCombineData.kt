/*
 * Pairs a list of sports with a RennoRioResponse as one value.
 */
package com.selvetia.app.model.websocket.data.response

import com.selvetia.app.application.sports.tournamentgroups.datamodels.RennoRioResponse

data class SportCombineData(
    val sportData: List<Sport>,
    val rennoRioResponse: RennoRioResponse
)
