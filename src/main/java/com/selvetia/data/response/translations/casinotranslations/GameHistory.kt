/*
 * Holds translated column and label texts for the game history view, read by Jackson from a JSON
 * object keyed by each @JsonProperty name, with unknown keys ignored. A key missing from the JSON
 * leaves the field's initializer: an empty string for amount through wager, and a visible
 * placeholder for the last four fields.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class GameHistory {
    @JsonProperty("amount")
    val amount: String = ""

    @JsonProperty("balanceAfter")
    val balanceAfter: String = ""

    @JsonProperty("balanceBefore")
    val balanceBefore: String = ""

    @JsonProperty("bet")
    val bet: String = ""

    @JsonProperty("date")
    val date: String = ""

    @JsonProperty("game")
    val game: String = ""

    @JsonProperty("gameDetails")
    val gameDetails: String = ""

    @JsonProperty("gameHistory")
    val gameHistory: String = ""

    @JsonProperty("gameHistoryMobile")
    val gameHistoryMobile: String = ""

    @JsonProperty("history")
    val history: String = ""

    @JsonProperty("id")
    val id: String = ""

    @JsonProperty("theme")
    val theme: String = ""

    @JsonProperty("wager")
    val wager: String = ""

    /**
     * Unlike the fields above, these defaults are not empty: a missing winAmount reads as [win
     * amount] and a missing transactionType as the plain word Type.
     */
    @JsonProperty("winAmount")
    val winAmount: String = "[win amount]"

    @JsonProperty("win")
    val win: String = "[win]"

    @JsonProperty("lost")
    val lost: String = "[lost]"

    @JsonProperty("transactionType")
    val transactionType: String = "Type"
}
