/*
 * Models a game-launch reply as a Jackson-mapped object whose properties are bound to PascalCase
 * JSON keys. When reading, keys not listed here are ignored, and missing keys keep the constructor
 * defaults.
 */
package com.telbelia.universalapi.data.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only the null String fields on output. redirectToPage, isiFrame and productId are
 * non-nullable, so they are always written: an empty instance still emits "RedirectToPage":false,
 * "ProductId":0 and "Isiframe":false, where the key "Isiframe" feeds the property isiFrame.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class LaunchGamePlatResponse(
    @field:JsonProperty("ServerUrl") val serverUrl: String? = null,
    @field:JsonProperty("HardwareId") val hardwareId: String? = null,
    @field:JsonProperty("RedirectToPage") val redirectToPage: Boolean = false,
    @field:JsonProperty("LaunchUrl") val launchUrl: String? = null,
    @field:JsonProperty("SessionContext") val sessionContext: String? = null,
    @field:JsonProperty("ProductId") val productId: Long = 0,
    @field:JsonProperty("Login") val login: String? = null,
    @field:JsonProperty("ProductToken") val productToken: String? = null,
    @field:JsonProperty("Isiframe") val isiFrame: Boolean = false
)
