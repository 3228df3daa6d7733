/*
 * Holds what the backend returns for a game launch (session and product tokens, server and launch
 * URLs, and display flags) on top of the base response fields.
 */
package com.telbelia.dynamicsapi.data.response.transactionsite.game

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.response.base.BaseNewPlatResponse

/**
 * The isiFrame property reads the all-lowercase key isiframe; isRGS is the only nullable flag, so
 * a missing key stays distinct from false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LaunchGameResponse(

    @JsonProperty("sessionContext")
    val sessionContext: String? = null,

    @JsonProperty("productToken")
    val productToken: String? = null,

    @JsonProperty("productId")
    val productId: Long = 0,

    @JsonProperty("hardwareId")
    val hardwareId: String? = null,

    @JsonProperty("serverUrl")
    val serverUrl: String? = null,

    @JsonProperty("isiframe")
    val isiFrame: Boolean = false,

    @JsonProperty("isRGS")
    val isRGS: Boolean? = null,

    @JsonProperty("login")
    val login: String? = null,

    @JsonProperty("redirectToPage")
    val redirectToPage: Boolean = false,

    @JsonProperty("launchUrl")
    val launchUrl: String? = null
) : BaseNewPlatResponse()
