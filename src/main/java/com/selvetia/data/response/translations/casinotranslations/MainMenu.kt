/*
 * Holds the main-menu label strings that Jackson binds from a translations JSON object, one String
 * property for each key named in its @JsonProperty. A key missing from the JSON leaves the
 * initialised default in place. Unknown keys are skipped and do not fail the read. The defaults
 * are empty strings, bracketed key names or literal text.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MainMenu {
    @JsonProperty("backgammon")
    val backgammon: String = ""

    @JsonProperty("blackJack")
    val blackJack: String = ""

    @JsonProperty("cashShow")
    val cashShow: String = ""

    @JsonProperty("casino")
    val casino: String = ""

    @JsonProperty("crash")
    val crash: String = ""

    @JsonProperty("esport")
    val esport: String = ""

    @JsonProperty("fastGames")
    val fastGames: String = ""

    @JsonProperty("hiLo")
    val hiLo: String = ""

    @JsonProperty("home")
    val home: String = ""

    @JsonProperty("information")
    val information: String = ""

    @JsonProperty("bPass")
    val bPass: String = ""

    /**
     * The JSON key is all lower case, so under Jackson's default case-sensitive matching a payload
     * key spelled referAFriend does not bind here and the English default remains.
     */
    @JsonProperty("referafriend")
    val referAFriend: String = "Refer a friend"

    @JsonProperty("goToCasino")
    val goToCasino: String = ""

    @JsonProperty("live")
    val live: String = ""

    @JsonProperty("liveCasino")
    val liveCasino: String = ""

    @JsonProperty("penalty")
    val penalty: String = ""

    @JsonProperty("rocketon")
    val rocketon: String = ""

    @JsonProperty("sicbo")
    val sicbo: String = ""

    @JsonProperty("sports")
    val sports: String = ""

    @JsonProperty("tournament")
    val tournament: String = ""

    @JsonProperty("tvGames")
    val tvGames: String = ""

    @JsonProperty("virtualSport")
    val virtualSport: String = ""

    @JsonProperty("campaign")
    val campaign: String = ""

    /**
     * From here down, most defaults wrap the key in brackets, so a missing key leaves visible
     * bracketed text rather than an empty string.
     */
    @JsonProperty("gamification")
    val gamification: String = "[gamification]"

    @JsonProperty("exclusively")
    val exclusively: String = "[exclusively]"

    @JsonProperty("aviator")
    val aviator: String = "[aviator]"

    @JsonProperty("summerBooster")
    val summerBooster: String = "[summerBooster]"

    @JsonProperty("thunderbite")
    val thunderbite: String = "[thunderbite]"

    @JsonProperty("loginButton")
    val loginButton: String = "[loginButton]"

    /**
     * This default is non-English literal text, not a bracketed key like its neighbours.
     */
    @JsonProperty("nards")
    val nards: String = "Игры 24/7"

    /**
     * The bracketed default is capitalised, so it does not match the spelling of its JSON key.
     */
    @JsonProperty("theme")
    val theme: String = "[Theme]"
}
