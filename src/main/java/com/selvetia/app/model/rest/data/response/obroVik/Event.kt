/*
 * Describes an event as its list of teams plus one category, both read from JSON.
 */
package com.selvetia.app.model.rest.data.response.obroVik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields default to null, so a missing "Teams" gives null rather than an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Event(
  @field:JsonProperty("Teams")
  val teams: List<Team>? = null,
  @field:JsonProperty("Category")
  val category: Category? = null,
)
