/*
 * Holds paging values for a declaration totals request, mapped to JSON by Jackson.
 */
package com.telbelia.universalapi.data.request.player.declaration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are non-null Ints, so NON_NULL never drops them; with no arguments the body is Page
 * 1, Top 1000.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUGetDeclarationTotalsRequest(
    @field:JsonProperty("Page")
    val page: Int = 1,
    
    @field:JsonProperty("Top")
    val top: Int = 1000
)
