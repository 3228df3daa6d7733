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
    @field:JsonProperty("Factor")
    val factor: Double,

    /*eventId*/
    @field:JsonProperty("MatchID")
    val matchID: Int,

    /*stakeId*/
    @field:JsonProperty("OddID")
    val stakeId: Long,

    @field:JsonProperty("BetItemType")
    val betItemType: Int?,

    /*isLive*/
    @field:JsonProperty("IsLive")
    val isLive: Int,

    /*Input Amount for posting*/
    @field:JsonProperty("Amount")
    val amount: Double?,

    @field:JsonProperty("ReplacedStakeId")
    val replacedStakeId: Long,

    @field:JsonProperty("isDuplicate")
    val duplicate: Boolean = false,

    @field:JsonProperty("pellaDexStakes")
    var pellaDexStakes: List<Bet>? = null,

    @field:JsonProperty("CardId")
    var cardId: String? = null

) {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; copies
     * start it as null.
     */
    var pellaDexGuId: String? = null
}
