/*
 * Models a transaction history reply: a list of transaction entries alongside a response code,
 * description, error number and two untyped payloads.
 */
package com.telbelia.universalapi.data.response.game.history

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable and defaults to null; ResponseObject and ApiObject are typed Any, so
 * Jackson fills them with generic maps, lists or scalars as the JSON holds, and the list may
 * contain null entries.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransactionResponse(

    @field:JsonProperty("Transactions")
    val transactions: List<TransactionsItem?>? = null,

    @field:JsonProperty("ResponseCode")
    val responseCode: Int? = null,

    @field:JsonProperty("Description")
    val description: String? = null,

    @field:JsonProperty("IsMultiSignIn")
    val isMultiSignIn: Boolean? = null,

    @field:JsonProperty("ResponseObject")
    val responseObject: Any? = null,

    @field:JsonProperty("ErrorNumber")
    val errorNumber: Int? = null,

    @field:JsonProperty("ApiObject")
    val apiObject: Any? = null,
)
