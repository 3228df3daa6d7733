/*
 * Holds one stake record from a JSON response as an immutable data class, with each PascalCase
 * JSON key mapped to a camelCase property through @field:JsonProperty. Because the annotation
 * targets the backing field, Jackson reads and writes the key on the field itself. The nested Odds
 * and Event objects are mapped by their own types. Properties typed Any? or List<Any?>, such as
 * Argument, Limit, ErrorMessage, References and ReferenceEventList, take whatever JSON shape
 * arrives, so Jackson fills them with its generic maps, lists, strings, numbers or booleans.
 */
package com.selvetia.app.model.rest.data.response.repeatebet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the whole parse, so extra server fields are
 * harmless. NON_NULL only drops properties that are null when writing JSON. Non-null values such
 * as betItemType 0, isInLive false or stakeName "" are still written, as is isDuplicate, which
 * defaults to false even though its type is nullable. Because this is a data class, equals and
 * hashCode compare every constructor property, including the nested odds and event. Two stakes
 * with the same stakeId therefore still differ if any other field, such as factorDouble, differs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StakesItem(
    @field:JsonProperty("EventDate")
    val eventDate: String? = null,
    @field:JsonProperty("BetItemType")
    val betItemType: Int = 0,
    @field:JsonProperty("EventPartTypeId")
    val periodTypeId: Int? = null,
    @field:JsonProperty("AwayTeam")
    val awayTeam: String? = null,
    @field:JsonProperty("ParentEventId")
    val parentEventId: Int = 0,
    @field:JsonProperty("HS")
    val hS: Int? = null,
    @field:JsonProperty("IsCashoutEnabled")
    val isCashoutEnabled: Boolean = false,
    @field:JsonProperty("Factor")
    val factorDouble: Double = 0.0,
    @field:JsonProperty("EventId")
    val eventId: Int = 0,
    @field:JsonProperty("SportId")
    val sportId: Int = 0,
    @field:JsonProperty("ReferenceEventList")
    val referenceEventList: List<Any?>? = null,
    @field:JsonProperty("CountryId")
    val countryId: Int? = null,
    @field:JsonProperty("HomeTeam")
    val homeTeam: String? = null,
    @field:JsonProperty("LiveEventTime")
    val liveEventTime: Int? = null,
    @field:JsonProperty("Updated")
    val updated: Boolean? = null,
    @field:JsonProperty("InterrelatedStake")
    val interrelatedStake: Boolean? = null,
    @field:JsonProperty("IsDuplicate")
    val isDuplicate: Boolean? = false,
    @field:JsonProperty("AwayScore")
    val awayScore: Int? = null,
    @field:JsonProperty("HomeTeamId")
    val homeTeamId: Int? = null,
    @field:JsonProperty("AwayTeamId")
    val awayTeamId: Int? = null,
    @field:JsonProperty("EventDateTimeStamp")
    val eventDateTimeStamp: Int? = null,
    @field:JsonProperty("FactorDelta")
    val factorDelta: Int? = null,
    @field:JsonProperty("IsFavorite")
    val isFavorite: Boolean? = null,
    @field:JsonProperty("Score")
    val score: String? = null,
    @field:JsonProperty("AS")
    val aS: Int? = null,
    @field:JsonProperty("TempEventDate")
    val tempEventDate: String? = null,
    @field:JsonProperty("StakeId")
    val stakeId: Long = 0,
    @field:JsonProperty("StakeFullName")
    val stakeFullName: String? = null,
    @field:JsonProperty("BetItemStatus")
    val betItemStatus: Int? = null,
    @field:JsonProperty("TournamentName")
    val tournamentName: String? = null,
    @field:JsonProperty("StakeName")
    val stakeName: String = "",
    @field:JsonProperty("StakeTypeName")
    val stakeTypeName: String = "",
    @field:JsonProperty("TournamentId")
    val tournamentId: Int? = null,
    @field:JsonProperty("PeriodName")
    val periodName: String? = null,
    @field:JsonProperty("IsRemove")
    val isRemove: Boolean? = null,
    @field:JsonProperty("NewFactor")
    val newFactor: Int? = null,
    @field:JsonProperty("Argument")
    val argument: Any? = null,
    @field:JsonProperty("IsSuperTip")
    val isSuperTip: Boolean? = null,
    @field:JsonProperty("HomeScore")
    val homeScore: Int? = null,
    @field:JsonProperty("Deleted")
    val deleted: Boolean? = null,
    @field:JsonProperty("ShowSign")
    val showSign: Boolean? = null,
    @field:JsonProperty("StakeCode")
    val stakeCode: Int = 0,
    @field:JsonProperty("IsSystemDenied")
    val isSystemDenied: Boolean? = null,
    @field:JsonProperty("Odds")
    val odds: Odds? = null,
    @field:JsonProperty("Amount")
    val amount: Int? = null,
    @field:JsonProperty("SportName")
    val sportName: String? = null,
    @field:JsonProperty("IsExpressDenied")
    val isExpressDenied: Boolean? = null,
    @field:JsonProperty("SetAltScore")
    val setAltScore: String? = null,
    @field:JsonProperty("EventName")
    val eventName: String? = null,
    @field:JsonProperty("StakeTypeId")
    val stakeTypeId: Int = 0,
    @field:JsonProperty("Checked")
    val checked: Boolean? = null,
    @field:JsonProperty("References")
    val references: List<Any?>? = null,
    @field:JsonProperty("IsOrdinarDenied")
    val isOrdinarDenied: Boolean? = null,
    @field:JsonProperty("ExpressMinLevel")
    val expressMinLevel: Int? = null,
    @field:JsonProperty("Event")
    val event: Event? = null,
    @field:JsonProperty("Limit")
    val limit: Any? = null,
    @field:JsonProperty("ErrorMessage")
    val errorMessage: Any? = null,
    @field:JsonProperty("MatchIsLive")
    val matchIsLive: Boolean? = null,
    @field:JsonProperty("IsInLive")
    val isInLive: Boolean = false
)
