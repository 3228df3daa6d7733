/*
 * Carries paging, date-range and sort options for a transaction query, written to JSON under
 * capitalized keys such as OrderBy and Page, with every field optional.
 */
package com.telbelia.universalapi.data.request.transaction

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out and unknown incoming keys are ignored, so a default instance serializes
 * to {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OtherTransactionPlatRequest(
    @JsonProperty("OrderBy") val orderBy: String? = null,
    @JsonProperty("Top") val top: Int? = null,
    @JsonProperty("FromDate") val fromDate: String? = null,
    @JsonProperty("ToDate") val toDate: String? = null,
    @JsonProperty("Page") val page: Int? = null,
    @JsonProperty("OrderDirection") val orderDirection: String? = null,
)
