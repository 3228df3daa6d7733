/*
 * Maps two translation strings from JSON by their exact key names.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AccountMenu {
    /**
     * Each value starts as its own key name in brackets, which stays in place when the JSON lacks
     * that key.
     */
    @JsonProperty("elroRoFilterTemporary")
    val elroRoFilterTemporary: String = "[elroRoFilterTemporary]"

    @JsonProperty("elroRoFilterPermanent")
    val elroRoFilterPermanent: String = "[elroRoFilterPermanent]"
}
