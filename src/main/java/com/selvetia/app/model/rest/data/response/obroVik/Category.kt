/*
 * Maps a JSON object with "Id" and "Name" into a category value.
 */
package com.selvetia.app.model.rest.data.response.obroVik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the name, id has 0 as its constructor default, so Category() gives id 0 and name null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Category(
  @field:JsonProperty("Id")
  val id: Int? = 0,
  @field:JsonProperty("Name")
  val name: String? = null,
)
