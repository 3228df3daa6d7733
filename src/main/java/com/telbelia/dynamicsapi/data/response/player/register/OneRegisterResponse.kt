/*
 * Carries the id, user name and password returned by a registration; the class is open for
 * subclassing, and id defaults to 0 when missing.
 */
package com.telbelia.dynamicsapi.data.response.player.register

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class OneRegisterResponse (
    @field:JsonProperty("id") val id: Int = 0,
    @field:JsonProperty("userName") val userName: String? = null,
    @field:JsonProperty("password") val password: String? = null
)
