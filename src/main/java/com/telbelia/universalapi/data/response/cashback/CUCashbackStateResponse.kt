/*
 * Describes a client's cashback standing: inclusion, permission to request, messages, request
 * frequency and a nested last request.
 */
package com.telbelia.universalapi.data.response.cashback

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only id is non-null (default 0); the two Boolean flags are nullable, so an absent key differs
 * from false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUCashbackStateResponse(
    @field:JsonProperty("Id")
    val id: Long = 0,
    @field:JsonProperty("IncludedInCashback")
    val includedInCashback: Boolean? = null,
    @field:JsonProperty("CanRequestForCashback")
    val canRequestForCashback: Boolean? = null,
    @field:JsonProperty("Message")
    val message: String? = null,
    @field:JsonProperty("WarningMessage")
    val warningMessage: String? = null,
    @field:JsonProperty("RequestFrequency")
    val requestFrequency: Long? = null,
    @field:JsonProperty("ClientLastRequest")
    val lastRequest: LastRequest? = null
) {
    /**
     * Read from ClientLastRequest; it carries its own Jackson annotations since the outer ones do
     * not apply to nested types, and leaves CreationTime an unparsed string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class LastRequest(
        @field:JsonProperty("State")
        val state: Int? = null,
        @field:JsonProperty("CashbackAmount")
        val amount: Double? = null,
        @field:JsonProperty("CreationTime")
        val creationTime: String? = null
    )
}
