/*
 * Carries a booking result read from JSON: a date, a number and a status code, each nullable.
 */
package com.selvetia.app.model.rest.data.response.obroVik

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON properties are ignored, and a field absent from the input stays null; the date is
 * kept as a raw string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BookStakeResponse(
  @field:JsonProperty("BookDate")
  val bookDate: String? = null,
  @field:JsonProperty("BookNumber")
  val bookNumber: Long? = null,
  @field:JsonProperty("StatusCode")
  val statusCode: Int? = null,
)
