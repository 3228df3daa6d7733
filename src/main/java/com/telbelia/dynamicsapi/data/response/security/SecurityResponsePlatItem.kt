/*
 * Maps a login record whose JSON uses capitalised keys, with country as a plain string rather than
 * a nested CountryItem, plus a logout time.
 */
package com.telbelia.dynamicsapi.data.response.security

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The field annotations bind each capitalised key to its lowerCamel property. logOutDate stays
 * null when absent, and deviceType falls back to 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SecurityResponsePlatItem(

	@field:JsonProperty("IPAddress")
	val iPAddress: String? = null,

	@field:JsonProperty("DeviceType")
	val deviceType: Int = 0,

	@field:JsonProperty("Browser")
	val browser: String? = null,

	@field:JsonProperty("Country")
	val country: String? = null,

	@field:JsonProperty("LoginDate")
	val loginDate: String? = null,

	@field:JsonProperty("LogOutDate")
	val logOutDate: String? = null
)
