/*
 * Payment history query body with a Type code, optional CreatedBefore and CreatedFrom strings, and
 * TakeCount and SkipCount integers.
 */
package com.telbelia.universalapi.data.request.payment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With all defaults the JSON holds only Type 0, TakeCount 10 and SkipCount 0, because null date
 * strings are omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PaymentHistoryRequest(
    @field:JsonProperty("Type") val type: Int = 0,
    @field:JsonProperty("CreatedBefore") val createdBefore: String? = null,
    @field:JsonProperty("CreatedFrom") val createdFrom: String? = null,
    @field:JsonProperty("TakeCount") val takeCount: Int = 10,
    @field:JsonProperty("SkipCount") val skipCount: Int = 0
)
