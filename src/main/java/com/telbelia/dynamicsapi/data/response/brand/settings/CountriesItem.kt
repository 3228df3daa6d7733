/*
 * Country entry that the project settings response reuses for its countries, nationalities and pep
 * lists.
 */
package com.telbelia.dynamicsapi.data.response.brand.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key default is bound to isDefault. A missing flag reads as false and a missing id as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CountriesItem(
  @field:JsonProperty("default")
  val isDefault: Boolean = false,
  @field:JsonProperty("isoCode")
  val isoCode: String? = null,
  @field:JsonProperty("countryCode")
  val countryCode: String? = null,
  @field:JsonProperty("isoCode3")
  val isoCode3: String? = null,
  @field:JsonProperty("name")
  val name: String? = null,
  @field:JsonProperty("id")
  val id: Int = 0
)
