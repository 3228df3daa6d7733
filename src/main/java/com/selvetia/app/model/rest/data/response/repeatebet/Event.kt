/*
 * Pairs an optional Category with a list of TeamsItem entries, read from the keys "Category" and
 * "Teams".
 */
package com.selvetia.app.model.rest.data.response.repeatebet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both the list and each element in it may be null, so callers must null-check every team.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Event(
    @JsonProperty("Category")
    val category: Category? = null,
    @JsonProperty("Teams")
    val teams: List<TeamsItem?>? = null,
)
