/*
 * Holds a group's id and name, read from the JSON keys Id and N.
 */
package com.selvetia.data.response.pelladex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. Unlike the event class, these fields have no defaults and bind through
 * constructor parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PellaDexGroup(
    @param:JsonProperty("Id")
    val id: Int,
    @param:JsonProperty("N")
    val name: String
)
