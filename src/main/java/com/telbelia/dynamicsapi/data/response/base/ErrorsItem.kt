/*
 * One entry of BaseNewPlatResponse.errors, where any non-empty list makes isSuccess false; as a
 * data class, two entries are equal when code, name and message all match.
 */
package com.telbelia.dynamicsapi.data.response.base

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ErrorsItem(
    @JsonProperty("code")
    val code: Int = 0,

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("message")
    val message: String? = null
)
