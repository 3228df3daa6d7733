/*
 * Wraps the list of cities for a registration lookup. The list is null when the cities key is
 * missing and is then left out on output.
 */
package com.telbelia.dynamicsapi.data.response.brand.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RegistrationCityResponse(
    @field:JsonProperty("cities") val cities: List<CityItem>? = null
)
