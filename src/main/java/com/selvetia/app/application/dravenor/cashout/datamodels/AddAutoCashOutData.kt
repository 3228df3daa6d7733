/*
 * Request body for adding an auto cash-out rule, serialized by Jackson with lower-camel keys;
 * NON_NULL drops a null winAmount or lowerMaxAmount from the JSON.
 */
package com.selvetia.app.application.dravenor.cashout.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AddAutoCashOutData(
    @JsonProperty("orderNumber")
    val orderNumber: Long,

    @JsonProperty("winAmount")
    val winAmount: Double?,

    @JsonProperty("lowerMaxAmount")
    val lowerMaxAmount: Double?,
)
