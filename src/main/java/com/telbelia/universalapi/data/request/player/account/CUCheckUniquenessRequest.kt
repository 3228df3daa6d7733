/*
 * Builds a JSON body with the keys Type and Value from an integer code and a string.
 */
package com.telbelia.universalapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson reaches these private, getter-less properties only through their annotated fields, and
 * since both are non-null, NON_NULL never drops either key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUCheckUniquenessRequest(
    @field:JsonProperty("Type")
    private val type: Int,
    @field:JsonProperty("Value")
    private val value: String
)
