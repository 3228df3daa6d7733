package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys differ from property names: "OddID" fills stakeId and "isDuplicate" fills duplicate.
 * pellaDexStakes nests further Bets.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Bet(

    /*odd value*/
    @JsonProperty("Factor")
    val factor: Double,

    /*eventId*/
    @JsonProperty("MatchID")
    val matchID: Int,

    /*stakeId*/
    @JsonProperty("OddID")
    val stakeId: Long,

    @JsonProperty("BetItemType")
    val betItemType: Int?,

    /*isLive*/
    @JsonProperty("IsLive")
    val isLive: Int,

    /*Input Amount for posting*/
    @JsonProperty("Amount")
    val amount: Double?,

    @JsonProperty("ReplacedStakeId")
    val replacedStakeId: Long,

    @JsonProperty("isDuplicate")
    val duplicate: Boolean = false,

    @JsonProperty("pellaDexStakes")
    var pellaDexStakes: List<Bet>? = null,

    @JsonProperty("CardId")
    var cardId: String? = null

) {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; copies
     * start it as null.
     */
    var pellaDexGuId: String? = null
}
