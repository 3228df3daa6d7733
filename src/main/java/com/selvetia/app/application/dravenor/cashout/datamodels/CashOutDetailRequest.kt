/*
 * Jackson request body that carries only an order number under the key orderNumber; unknown keys
 * are ignored when reading.
 */
package com.selvetia.app.application.dravenor.cashout.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CashOutDetailRequest(
    @JsonProperty("orderNumber")
    val orderNumber: Long,
)
