/*
 * Wraps a single string under the key credentials; it has no default, so it must be supplied when
 * the object is built.
 */
package com.telbelia.dynamicsapi.data.response.player.register

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class SavePdfRequest (
    @field:JsonProperty("credentials") val credentials: String
)
