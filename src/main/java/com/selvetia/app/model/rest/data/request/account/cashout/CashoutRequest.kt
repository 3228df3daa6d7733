/*
 * Request body for a cashout, written by Jackson under capitalised keys; fields left null are left
 * out of the JSON.
 */
package com.selvetia.app.model.rest.data.request.account.cashout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The properties are private, so only Jackson reads them. AgreeChanges defaults to true, so it is
 * sent unless the caller passes null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CashoutRequest(
    @field:JsonProperty("CheckNumber")
    private val checkNumber : Long? = null,
    @field:JsonProperty("Amount")
    private val amount : Double? = null,
    @field:JsonProperty("FullCashoutAmount")
    private val fullCashoutAmount : Double? = null,
    @field:JsonProperty("AgreeChanges")
    private val agreeOdChanges : Boolean? = true
)
