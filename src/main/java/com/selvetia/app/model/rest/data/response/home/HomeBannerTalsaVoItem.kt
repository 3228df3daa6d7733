/*
 * Holds one home banner entry built by Jackson from its Id, Factor and Events keys, each falling
 * back to zero or empty when absent.
 */
package com.selvetia.app.model.rest.data.response.home

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isSelected has no JSON key mapping and starts false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class HomeBannerTalsaVoItem(
    @field:JsonProperty(value = "Id")
    val id: Int = 0,
    @field:JsonProperty(value = "Factor")
    val factor: Double = 0.0,
    @field:JsonProperty(value = "Events")
    val events: List<Events> = emptyList(),
    val isSelected: Boolean = false
)
