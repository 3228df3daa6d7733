/*
 * Maps one login record from JSON: the nested CountryItem, IP address, browser family, device type
 * code and login time as an unparsed string.
 */
package com.telbelia.dynamicsapi.data.response.security

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike ActiveSessionsResponseItem, deviceType here is non-null, so an absent key gives 0 and
 * NON_NULL never drops it from output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SecurityResponseItem(

	@field:JsonProperty("country")
	val country: CountryItem? = null,

	@field:JsonProperty("ip")
	val ip: String? = null,

	@field:JsonProperty("deviceType")
	val deviceType: Int = 0,

	@field:JsonProperty("browserFamily")
	val browserFamily: String? = null,

	@field:JsonProperty("loginDate")
	val loginDate: String? = null
)
