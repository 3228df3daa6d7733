/*
 * Holds filters for a transaction query: a creation-date window, currency, language, operation
 * type ids and skip/take paging, each mapped to a capitalized JSON key.
 */
package com.telbelia.universalapi.data.request.transaction

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only null fields are dropped, so an empty operationTypeIds list is still written as []; the
 * property language is sent under the key Lang.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransactionPlatRequest(
    @JsonProperty("CreatedBefore") val createdBefore: String? = null,
    @JsonProperty("CreatedFrom") val createdFrom: String? = null,
    @JsonProperty("CurrencyId") val currencyId: String? = null,
    @JsonProperty("Lang") val language: String? = null,
    @JsonProperty("OperationTypeIds") val operationTypeIds: List<Int>? = null,
    @JsonProperty("TakeCount") val takeCount: Int? = null,
    @JsonProperty("SkipCount") val skipCount: Int? = null,
)
