/*
 * Pairs a category key from JSON with the product count that Jackson reads beside it.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The CategoryId key is bound to providerId, and a missing key leaves 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CategoryProductCountItem(

    @JsonProperty("CategoryId")
    val providerId: Long = 0L,

    @JsonProperty("ProductCount")
    val productCount: Int = 0

)
