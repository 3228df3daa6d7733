package com.selvetia.app.model.rest.data.response.obroVik

import com.selvetia.app.model.rest.data.response.dravenor.PellaDexStakesResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Mirrors one stake of a booked bet as the server sends it, so every property is bound to its
 * exact JSON key through a field annotation. Unknown keys are skipped rather than failing the
 * whole response, which lets the payload gain fields without breaking parsing. Every property is
 * nullable because any key may be absent or null, but most default to zero, false, an empty string
 * or an empty list, so code building an instance directly gets non-null values. HomeScore,
 * AwayScore, Odds, Event and PellaDexStakes default to null instead, and NON_NULL drops them
 * from serialized output until set, so a missing score can be told apart from zero. The AS key is
 * bound to as_ because as is a Kotlin keyword. Argument is the only var, so it is the one value
 * that can be reassigned after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BookedStakeResponse(
    @field:JsonProperty("ShowSign")
    val showSign: Boolean? = false,

    @field:JsonProperty("StakeId")
    val stakeId: Long? = 0L,

    @field:JsonProperty("StakeName")
    val stakeName: String? = "",

    @field:JsonProperty("Argument")
    var argument: Float? = 0.0f,

    @field:JsonProperty("EventId")
    val eventId: Int? = 0,

    @field:JsonProperty("ProviderEventId")
    val providerEventId: Int? = 0,

    @field:JsonProperty("EventDate")
    val eventDate: String? = "",

    @field:JsonProperty("EventDateTimeStamp")
    val eventDateTimeStamp: Long? = 0L,

    @field:JsonProperty("SportId")
    val sportId: Int? = 0,

    @field:JsonProperty("SportName")
    val sportName: String? = "",

    @field:JsonProperty("ESN")
    val esn: String? = "",

    @field:JsonProperty("CountryId")
    val countryId: Int? = 0,

    @field:JsonProperty("EventName")
    val eventName: String? = "",

    @field:JsonProperty("EGN")
    val egn: String? = "",

    @field:JsonProperty("HomeTeam")
    val homeTeam: String? = "",

    @field:JsonProperty("EHT")
    val eht: String? = "",

    @field:JsonProperty("AwayTeam")
    val awayTeam: String? = "",

    @field:JsonProperty("EAT")
    val eat: String? = "",

    @field:JsonProperty("HomeTeamId")
    val homeTeamId: Int? = 0,

    @field:JsonProperty("AwayTeamId")
    val awayTeamId: Int? = 0,

    @field:JsonProperty("PeriodName")
    val periodName: String? = "",

    @field:JsonProperty("TournamentId")
    val tournamentId: Int? = 0,

    @field:JsonProperty("TournamentName")
    val tournamentName: String? = "",

    @field:JsonProperty("ETN")
    val etn: String? = "",

    @field:JsonProperty("StakeTypeName")
    val stakeTypeName: String? = "",

    @field:JsonProperty("StakeFullName")
    val stakeFullName: String? = "",

    @field:JsonProperty("MatchIsLive")
    val matchIsLive: Boolean? = false,

    @field:JsonProperty("IsExpressDenied")
    val isExpressDenied: Boolean? = false,

    @field:JsonProperty("IsOrdinarDenied")
    val isOrdinarDenied: Boolean? = false,

    @field:JsonProperty("IsSystemDenied")
    val isSystemDenied: Boolean? = false,

    @field:JsonProperty("IsOfferMarket")
    val isOfferMarket: Boolean? = false,

    @field:JsonProperty("RealExpressMinLevel")
    val realExpressMinLevel: Int? = 0,

    @field:JsonProperty("Factor")
    val factor: Double? = 0.0,

    @field:JsonProperty("NewFactor")
    val newFactor: Double? = 0.0,

    @field:JsonProperty("FactorDelta")
    val factorDelta: Double? = 0.0,

    @field:JsonProperty("Limit")
    val limit: Double? = 0.0,

    @field:JsonProperty("InterrelatedStake")
    val interrelatedStake: Boolean? = false,

    @field:JsonProperty("Deleted")
    val deleted: Boolean? = false,

    @field:JsonProperty("Updated")
    val updated: Boolean? = false,

    @field:JsonProperty("Checked")
    val checked: Boolean? = false,

    @field:JsonProperty("ParentEventId")
    val parentEventId: Int? = 0,

    @field:JsonProperty("ReferenceEventList")
    val referenceEventList: List<Any>? = emptyList(),

    @field:JsonProperty("IsCashoutEnabled")
    val isCashoutEnabled: Boolean? = false,

    @field:JsonProperty("ExpressMinLevel")
    val expressMinLevel: Int? = 0,

    @field:JsonProperty("IsInLive")
    val isInLive: Boolean? = false,

    @field:JsonProperty("BetItemStatus")
    val betItemStatus: Int? = 0,

    @field:JsonProperty("IsRemove")
    val isRemove: Boolean? = false,

    @field:JsonProperty("BetItemType")
    val betItemType: Int? = 0,

    @field:JsonProperty("Score")
    val score: String? = "",

    @field:JsonProperty("IsSuperTip")
    val isSuperTip: Boolean? = false,

    @field:JsonProperty("HS")
    val hs: Int? = 0,

    @field:JsonProperty("HomeScore")
    val homeScore: Int? = null,

    @field:JsonProperty("AS")
    val as_: Int? = 0,

    @field:JsonProperty("AwayScore")
    val awayScore: Int? = null,

    @field:JsonProperty("SetAltScore")
    val setAltScore: String? = "",

    @field:JsonProperty("Odds")
    val odds: Odds? = null,

    @field:JsonProperty("Event")
    val event: Event? = null,

    @field:JsonProperty("LiveEventTime")
    val liveEventTime: Int? = 0,

    @field:JsonProperty("StakeTypeId")
    val stakeTypeId: Int? = 0,

    @field:JsonProperty("StakeCode")
    val stakeCode: Int? = 0,

    @field:JsonProperty("TempEventDate")
    val tempEventDate: String? = "",

    @field:JsonProperty("References")
    val references: List<Any>? = emptyList(),

    @field:JsonProperty("PellaDexStakes")
    val pellaDexStakes: List<PellaDexStakesResponse>? = null,

    @field:JsonProperty("PellaDexGroupId")
    val pellaDexGroupId: Int? = 0,

    @field:JsonProperty("ReplacedStakeId")
    val replacedStakeId: Int? = 0
)
