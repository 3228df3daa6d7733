/*
 * Holds one factor entry that Jackson reads from or writes to JSON, mapping the capitalised keys
 * Id, Name, F, M and NPP onto nullable properties.
 */
package com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read and null properties are dropped on write; every property
 * defaults to null, so an absent key leaves it null, and npp takes any JSON values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NewFactor(
    @field:JsonProperty("Id")
    val id: Int? = null,
    @field:JsonProperty("Name")
    val name: String? = null,
    @field:JsonProperty("F")
    val f: Double? = null,
    @field:JsonProperty("M")
    val m: Int? = null,
    @field:JsonProperty("NPP")
    val npp: List<Any?>? = null
)
