/*
 * Carries the four secondary menu labels from a translation JSON payload; each label stays empty
 * when its key is missing.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the payload are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SecondaryMenu {
    @JsonProperty("promotions")
    val promotions: String = ""

    @JsonProperty("statistics")
    val statistics: String = ""

    @JsonProperty("support")
    val support: String = ""

    @JsonProperty("liveScore")
    val liveScore: String = ""

}
