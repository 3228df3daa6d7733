/*
 * Maps a JSON object with AcceptType and OrderNumber keys onto Kotlin fields through Jackson.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Result(
    @field:JsonProperty("AcceptType")
    val acceptType: Int = 0,
    @field:JsonProperty("OrderNumber")
    val orderNumber: Long = 0
)
