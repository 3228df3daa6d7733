/*
 * Holds a Type and a name, read from the JSON keys "Type" and "Name".
 */
package com.selvetia.app.model.rest.data.response.repeatebet

import com.fasterxml.jackson.annotation.JsonProperty

data class Odds(
    @JsonProperty("Type")
    val type: Type? = null,
    @JsonProperty("Name")
    val name: String? = null,
)
