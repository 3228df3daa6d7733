/*
 * Reads a single email-verification flag from JSON.
 */
package com.telbelia.dynamicsapi.data.response.player.verification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class VerifyClientEmailLinkResponse {

    /**
     * The key is capitalized as IsVerified, unlike the camelCase keys in the other responses. Null
     * means the key was absent.
     */
    @JsonProperty("IsVerified")
    var isVerified: Boolean? = null
        /**
         * The private setter keeps the flag read-only outside this class.
         */
        private set
}
