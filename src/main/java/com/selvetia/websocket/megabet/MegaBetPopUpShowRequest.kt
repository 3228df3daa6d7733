/*
 * Jackson request body naming one order by its OrderNumber, which has no default and must always
 * be supplied.
 */
package com.selvetia.websocket.megabet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MegaBetPopUpShowRequest(
    @field:JsonProperty(value = "OrderNumber") val orderNumber: Long,
)
