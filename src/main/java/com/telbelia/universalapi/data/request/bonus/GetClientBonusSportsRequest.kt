/*
 * Request body naming the client bonus, under "ClientBonusId", whose sports are fetched.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The id defaults to null, and NON_NULL then omits it, so the body is {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetClientBonusSportsRequest(
    @field:JsonProperty("ClientBonusId") val clientBonusId: Long?=null,
)
