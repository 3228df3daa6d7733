/*
 * Describes one city in a registration city list: its name and code, plus both the names and the
 * numeric ids of its state and country.
 */
package com.telbelia.dynamicsapi.data.response.brand.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing numeric ids read as 0 rather than null, so NON_NULL never omits them on output; only
 * string fields are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CityItem(
        @field:JsonProperty("country")
        val country: String? = null,
        @field:JsonProperty("code")
        val code: String? = null,
        @field:JsonProperty("stateId")
        val stateId: Int = 0,
        @field:JsonProperty("name")
        val name: String? = null,
        @field:JsonProperty("id")
        val id: Int = 0,
        @field:JsonProperty("state")
        val state: String? = null,
        @field:JsonProperty("countryId")
        val countryId: Int = 0
)
