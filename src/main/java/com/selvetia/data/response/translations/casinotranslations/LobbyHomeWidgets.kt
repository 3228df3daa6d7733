/*
 * Holds translated text for the lobby home widgets, with one String for each JSON key, and Jackson
 * reads it with unknown keys ignored. Every property defaults to a bracketed marker, usually the
 * key itself, so a key the response omits stays readable as text such as "[inbox]" instead of an
 * empty string. The indentation varies, but all properties belong to this one class.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LobbyHomeWidgets {

        @JsonProperty("casinoLobbyHomeText")
        val casinoLobbyHomeText: String = "[casinoLobbyHomeText]"

        @JsonProperty("game")
         val game: String ="[game]"

        @JsonProperty("standardSmall")
        val standardSmall: String = "[standardSmall]"

        @JsonProperty("random")
        val random: String = "[random]"

        @JsonProperty("randomWidgetButton")
        val randomWidgetButton: String = "[randomWidgetButton]"

        /**
         * The JSON key and the property differ in case ("topXwidget" and topXWidget). The
         * annotation, not the Kotlin name, decides which key fills the property, so keep the
         * annotation when renaming.
         */
        @JsonProperty("topXwidget")
        val topXWidget: String = "[topXwidget]"


    @JsonProperty("sportHistory")
        val sportHistory: String = "[sportHistory]"

        @JsonProperty("gamewid")
        val gamewid: String = "[gamewid]"

        /**
         * The same applies here: the key "singlegame" fills singleGame, and its default keeps the
         * key's lowercase spelling.
         */
        @JsonProperty("singlegame")
        val singleGame: String = "[singlegame]"

        @JsonProperty("inbox")
        val inbox: String = "[inbox]"
        @JsonProperty("single")
        val single: String = "[single]"

        @JsonProperty("winners ")
        val winners: String = "[winners]"

        @JsonProperty("verticalSmall")
        val verticalSmall: String = "[verticalSmall]"

        @JsonProperty("randomGameText1")
        val randomGameText1: String = "[randomGameText1]"
        @JsonProperty("playNowButton")
        val playNowButton: String = "[playNowButton]"

    @JsonProperty("topwi")
    val topwi: String = "[topwi]"
        @JsonProperty("randomGameText")
        val randomGameText: String = "[randomGameText]"

        @JsonProperty("tryAgainButton")
        val tryAgainButton: String = "[tryAgainButton]"

        @JsonProperty("gamesText")
        val gamesText: String = "[gamesText]"


        @JsonProperty("personal")
        val personal: String = "[personal]"


        @JsonProperty("responsible")
        val responsible: String = "[responsible]"


        /**
         * The key "topXwidget1" fills topXWidget1. It is a separate key from "topXwidget", so each
         * has its own text.
         */
        @JsonProperty("topXwidget1")
        val topXWidget1: String = "[topXwidget1]"

        @JsonProperty("transaction")
        val transaction: String = "[transaction]"



        @JsonProperty("kyc")
        val kyc: String = "[kyc]"


        @JsonProperty("casinoHistory")
        val casinoHistory: String = "[casinoHistory]"



    }
