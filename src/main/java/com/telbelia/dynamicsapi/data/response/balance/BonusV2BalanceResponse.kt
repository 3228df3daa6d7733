/*
 * Jackson model for a bonus balance read, carrying its own errorCode instead of extending
 * BaseNewPlatResponse.
 */
package com.telbelia.dynamicsapi.data.response.balance

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BonusV2BalanceResponse {
    /**
     * Each setter is private, so code outside the class can only read these values once they are
     * filled.
     */
    @JsonProperty("availableBalance")
    var availableBalance: Double = 0.0
        private set

    @JsonProperty("currencyId")
    var currencyId: String? = null
        private set

    @JsonProperty("errorCode")
    var errorCode: Int = 0
        private set
}
