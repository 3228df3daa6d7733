/*
 * Holds translated labels for a featured-products section, one string per product, read by Jackson
 * from JSON keys with the same names. Every field defaults to an empty string, so a missing key
 * gives an empty label rather than null.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FeaturedProducts {
    @JsonProperty("backgammon")
    val backgammon: String = ""

    @JsonProperty("casino")
    val casino: String = ""

    @JsonProperty("casinoLobby")
    val casinoLobby: String = ""

    @JsonProperty("crash")
    val crash: String = ""

    @JsonProperty("esport")
    val esport: String = ""

    @JsonProperty("fastGames")
    val fastGames: String = ""

    @JsonProperty("featuredProducts")
    val featuredProducts: String = ""

    @JsonProperty("livescore")
    val livescore: String = ""

    @JsonProperty("penalty")
    val penalty: String = ""

    @JsonProperty("promotions")
    val promotions: String = ""

    @JsonProperty("sicbo")
    val sicbo: String = ""

    @JsonProperty("sport")
    val sport: String = ""

    @JsonProperty("statistics")
    val statistics: String = ""

    @JsonProperty("tournament")
    val tournament: String = ""
}
