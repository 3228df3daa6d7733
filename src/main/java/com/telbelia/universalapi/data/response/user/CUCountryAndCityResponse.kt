/*
 * Receives country and city lookup data for a user, filled during deserialization and read-only to
 * other code.
 */
package com.telbelia.universalapi.data.response.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUCountryAndCityResponse {

    /**
     * Bound to IsoCode2, not to Country, which fills country below.
     */
    @JsonProperty("IsoCode2")
    var registeredCountry: String? = null
        /**
         * Private setters keep callers from changing values after parsing.
         */
        private set

    @JsonProperty("City")
    var city: String? = null
        private set

    @JsonProperty("Country")
    var country: String? = null
        private set

}
