/*
 * Reports a partner's access restrictions, meaning brand, login and registration blocks plus a
 * whitelist of IP strings, as a JSON response.
 */
package com.telbelia.universalapi.data.response.partner.restriction

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to null and is then left out of the JSON, so an unset block flag is
 * omitted rather than written as false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUPartnerRestrictionResponse(
    @field:JsonProperty("IsBrandBlocked") val isBrandBlocked: Boolean? = null,
    @field:JsonProperty("IsLoginBlocked") val isLoginBlocked: Boolean? = null,
    @field:JsonProperty("IsRegisterBlocked") val isRegisterBlocked: Boolean? = null,
    @field:JsonProperty("WhiteListedIps") val whiteListedIps: List<String>? = null
)
