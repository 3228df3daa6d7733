/*
 * Holds an Int read from "Key" and a list of DraveNorResponse entries read from "Value".
 */
package com.selvetia.app.model.rest.data.response.repeatebet

import com.selvetia.app.model.rest.data.response.dravenor.DraveNorResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If "Key" is absent, key stays 0, so it can't be told apart from a real 0; if "Value" is absent,
 * value stays null rather than an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetOrderByStatusResponse(
    @JsonProperty("Key")
    val key: Int = 0,

    @JsonProperty("Value")
    val value: List<DraveNorResponse>? = null
)
