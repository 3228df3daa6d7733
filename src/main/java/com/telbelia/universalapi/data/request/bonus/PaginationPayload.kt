/*
 * Paged query filter sent as JSON: an optional type list, a product type and from/to date strings,
 * plus Page and Top.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unset nullable filters are omitted. Page and Top are non-null Ints that default to 0 and 10, so
 * they are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PaginationPayload(
    @field:JsonProperty("Types") val types: List<Int>? = null,
    @field:JsonProperty("ProductType") val productType: Int? = null,
    @field:JsonProperty("FromDate") val fromDate: String? = null,
    @field:JsonProperty("ToDate") val toDate: String? = null,
    @JsonProperty("Page") val page: Int = 0,
    @JsonProperty("Top") val top: Int = 10
)
