/*
 * Jackson request body holding one optional redirect URL.
 */
package com.telbelia.universalapi.data.request.kyc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_NULL, RedirectUrl is written only when it has a value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ZalneTraRequest (

        @JsonProperty("RedirectUrl")
        val redirectUrl: String? = null

)
