/*
 * Wraps a prize list and a count read from JSON. Prizes stays null when absent and count defaults
 * to 0, and nothing here checks that count matches the list size.
 */
package com.telbelia.dynamicsapi.data.response.zennorio

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ZennoRioResponse(
    @JsonProperty("prizes") val prizes: List<ZennoRioItem>? = null,
    @JsonProperty("count") val count: Int = 0
)
