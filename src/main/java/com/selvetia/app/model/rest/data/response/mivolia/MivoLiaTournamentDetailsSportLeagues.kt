/*
 * Holds one key/value pair read from JSON, with the "Key" and "Value" properties mapped onto two
 * nullable fields.
 */
package com.selvetia.app.model.rest.data.response.mivolia

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped, and null fields are left out when written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MivoLiaTournamentDetailsSportLeagues(
  @field:JsonProperty("Key")
  val key: Int? = null,
  @field:JsonProperty("Value")
  val value: String? = null,
)
