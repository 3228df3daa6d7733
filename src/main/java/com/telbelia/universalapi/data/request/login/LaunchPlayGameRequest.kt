/*
 * Jackson-mapped request carrying a token plus product, client, device, URL and demo settings;
 * token is the only constructor argument without a default.
 */
package com.telbelia.universalapi.data.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops null fields such as productURL, clientId or depositURL from the output, but
 * non-null values like productId 0, deviceType 5 and isDemo false are still written; unknown keys
 * are ignored on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LaunchPlayGameRequest(
    @field:JsonProperty(value = "ProductURL")
    val productURL: String? = null,
    @field:JsonProperty(value = "Token")
    val token: String?,
    @field:JsonProperty(value = "ProductId")
    val productId: Long=0,
    @field:JsonProperty(value = "ClientId")
    val clientId: Long? = null,
    @field:JsonProperty(value = "DepositURL")
    val depositURL: String? = null,
    @field:JsonProperty(value = "DeviceType")
    val deviceType: Int = 5,
    @field:JsonProperty(value = "ExitURL")
    val exitURL: String? = "https://casino_exit",
    @field:JsonProperty(value = "IsDemo")
    val isDemo: Boolean = false,
    @field:JsonProperty(value = "MainDomain")
    val mainDomain: String = "play.sample-casino.example",
    @field:JsonProperty(value = "Position")
    val position: String? = null,
    @field:JsonProperty(value = "SessionContext")
    val sessionContext: String? = null,
    @field:JsonProperty(value = "ShowPlayDemoButtons")
    val showPlayDemoButtons: Boolean = false,

    )
