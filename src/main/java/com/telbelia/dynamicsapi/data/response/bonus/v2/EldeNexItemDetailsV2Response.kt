/*
 * Jackson-bound data model for one bonus item's details. A nested SportDetails object holds the
 * betting limits and options for sport bonuses. Both classes ignore unknown JSON properties when
 * read and leave out null properties when written. A key missing from the payload keeps its
 * constructor default. Dates stay as raw strings and are never parsed here, so callers must
 * interpret them.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults for missing keys are as follows: playerBonusId and bonusId become 0, bonusType,
 * bonusFamily and status become -1, supportPlayerCancellation and isCombined become false, and
 * every other property becomes null. NON_NULL drops only nulls, so the non-nullable properties are
 * always written, even at their defaults. For example, a payload with no "status" key gives status
 * -1, and writing the object back outputs "status": -1. The Kotlin property autoCancellation maps
 * to the JSON key "autoCancelation", so the key must keep that spelling to bind. The blank line
 * before supportPlayerCancellation has no effect on binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EldeNexItemDetailsV2Response(
    @field:JsonProperty("expirationDate")               val expirationDate: String? = null,
    @field:JsonProperty("playerBonusId")                val playerBonusId: Long = 0L,
    @field:JsonProperty("bonusType")                    val bonusType: Int = -1,
    @field:JsonProperty("bonusFamily")                  val bonusFamily: Int = -1,
    @field:JsonProperty("bonusSubType")                 val bonusSubType: Int? = null,
    @field:JsonProperty("status")                       val status: Int = -1,
    @field:JsonProperty("bonusId")                      val bonusId: Long = 0L,
    @field:JsonProperty("bonusName")                    val bonusName: String? = null,
    @field:JsonProperty("shortDescription")             val shortDescription: String? = null,
    @field:JsonProperty("description")                  val description: String? = null,
    @field:JsonProperty("amount")                       val amount: Double? = null,
    @field:JsonProperty("spinCount")                    val spinCount: Int? = null,
    @field:JsonProperty("spinAmount")                   val spinAmount: Double? = null,
    @field:JsonProperty("remainingSpinCount")           val remainingSpinCount: Int? = null,
    @field:JsonProperty("currencyId")                   val currencyId: String? = null,
    @field:JsonProperty("redeemedAmount")               val redeemedAmount: Double? = null,
    @field:JsonProperty("maxRedeemedAmount")            val maxRedeemedAmount: Double? = null,
    @field:JsonProperty("deviceTypes")                  val deviceTypes: List<Int>? = null,
    @field:JsonProperty("bonusRemain")                  val bonusRemain: Double? = null,
    @field:JsonProperty("turnoverAmount")               val turnoverAmount: Double? = null,
    @field:JsonProperty("turnoverLeft")                 val turnoverLeft: Double? = null,
    @field:JsonProperty("wageringCount")                val wageringCount: Int? = null,
    @field:JsonProperty("minWageringCount")             val minWageringCount: Int? = null,
    @field:JsonProperty("isAllCasinoGames")             val isAllCasinoGames: Boolean? = null,
    @field:JsonProperty("isAllSportGames")              val isAllSportGames: Boolean? = null,
    @field:JsonProperty("isAllGames")                   val isAllGames: Boolean? = null,
    @field:JsonProperty("contentImageUrl")              val contentImageUrl: String? = null,
    @field:JsonProperty("issuedDate")                   val issuedDate: String? = null,
    @field:JsonProperty("minBetAmount")                 val minBetAmount: Double? = null,
    @field:JsonProperty("autoCancelation")              val autoCancellation: Boolean? = null,
    @field:JsonProperty("triggerType")                  val triggerType: Int? = null,

    @field:JsonProperty("supportPlayerCancellation")    val supportPlayerCancellation: Boolean = false,
    @field:JsonProperty("providerId")                   val providerId: Int? = null,
    @field:JsonProperty("activatedDate")                val activatedDate: String? = null,
    @field:JsonProperty("attachedUnitId")               val attachedUnitId: Int? = null,
    @field:JsonProperty("freeGameType")                 val freeGameType: Int? = null,
    @field:JsonProperty("sportDetails")                 val sportDetails: SportDetails? = null,
    @field:JsonProperty("activationPeriod")             val activationPeriod: Int? = null,
    @field:JsonProperty("expirationPeriod")             val expirationPeriod: Int? = null,
    @field:JsonProperty("triggerNumber")                val triggerNumber: Int? = null,
    @field:JsonProperty("isCombined")                   val isCombined: Boolean = false
) {
    // Every property here is nullable with a null default, so an empty or partial "sportDetails"
    // object binds without error, and writing it back outputs only the keys that have values. The
    // Kotlin name isCashOutAllowed is bound to the JSON key "isCashoutAllowed". The names of the
    // pellaDex properties differ from their JSON keys only in case where the annotation says so.
    // Min and max odds are kept as separate values, and nothing here checks that a minimum is no
    // larger than its matching maximum.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class SportDetails(
        @field:JsonProperty("betType")                        val betType: Int? = null,
        @field:JsonProperty("eventType")                      val eventType: Int? = null,
        @field:JsonProperty("pellaDexType")                 val pellaDexType: Int? = null,
        @field:JsonProperty("maxWageringPellaDexTotalOdd")  val maxWageringPellaDexTotalOdd: Double? = null,
        @field:JsonProperty("minWageringPellaDexTotalOdd")  val minWageringPellaDexTotalOdd: Double? = null,
        @field:JsonProperty("pellaDexMinNumbOfSelections")  val pellaDexMinNumbOfSelections: Int? = null,
        @field:JsonProperty("minWageringEventOdd")            val minWageringEventOdd: Double? = null,
        @field:JsonProperty("maxWageringEventOdd")            val maxWageringEventOdd: Double? = null,
        @field:JsonProperty("minWageringTotalOdd")            val minWageringTotalOdd: Double? = null,
        @field:JsonProperty("maxWageringTotalOdd")            val maxWageringTotalOdd: Double? = null,
        @field:JsonProperty("isCashoutAllowed")               val isCashOutAllowed: Boolean? = null,
        @field:JsonProperty("oneTimeBet")                     val oneTimeBet: Boolean? = null,
        @field:JsonProperty("minNumbOfSelections")            val minNumbOfSelections: Int? = null,
        @field:JsonProperty("isAbuse")                        val isAbuse: Boolean? = null
    )
}
