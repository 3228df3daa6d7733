/*
 * Holds translated footer menu labels, mapped by Jackson from same-named JSON keys. Each defaults
 * to an empty string, so an absent key yields an empty label.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FooterMenu {
    @JsonProperty("backgammon")
    val backgammon: String = ""

    @JsonProperty("casino")
    val casino: String = ""

    @JsonProperty("crash")
    val crash: String = ""

    @JsonProperty("games")
    val games: String = ""

    @JsonProperty("live")
    val live: String = ""

    @JsonProperty("results")
    val results: String = ""

    @JsonProperty("sports")
    val sports: String = ""
}
