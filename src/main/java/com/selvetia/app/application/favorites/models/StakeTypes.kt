/*
 * Holds one stake type read from JSON: its Id and the list of Stakes under it.
 */
package com.selvetia.app.application.favorites.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. A missing Id reads as 0 and missing Stakes as null, which is left out
 * when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StakeTypes(

    @JsonProperty(value = "Id", required = false)
    val id: Int = 0,

    @JsonProperty(value = "Stakes", required = false)
    val stakes: List<Stakes>? = null,

)
