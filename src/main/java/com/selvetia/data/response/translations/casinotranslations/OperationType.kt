/*
 * Holds the transaction-operation labels that Jackson binds from JSON keys of the same names.
 * Unknown keys are ignored. Every default is an empty string, so any missing key yields blank
 * text.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class OperationType {
    @JsonProperty("cancelBonus")
    val cancelBonus: String = ""

    @JsonProperty("cancelled")
    val cancelled: String = ""

    @JsonProperty("cashout")
    val cashout: String = ""

    @JsonProperty("noTransactionHistory")
    val noTransactionHistory: String = ""

    @JsonProperty("win")
    val win: String = ""
}
