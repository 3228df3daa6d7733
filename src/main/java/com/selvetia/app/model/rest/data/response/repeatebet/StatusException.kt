/*
 * Holds the limits read from "MinAmount", "MaxAmount" and "Limit", plus the "ErrorCode" and
 * "ErrorMessage" keys, all nullable.
 */
package com.selvetia.app.model.rest.data.response.repeatebet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, and NON_NULL leaves null fields out on write, so only non-null
 * values are written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StatusException(
    @JsonProperty("MinAmount")
    val minAmount: Int? = null,
    @JsonProperty("Limit")
    val limit: Int? = null,
    @JsonProperty("ErrorCode")
    val errorCode: Int? = null,
    @JsonProperty("ErrorMessage")
    val errorMessage: String? = null,
    @JsonProperty("MaxAmount")
    val maxAmount: Int? = null,
)
