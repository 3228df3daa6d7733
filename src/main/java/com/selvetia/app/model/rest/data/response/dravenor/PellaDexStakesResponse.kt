/*
 * Describes one stake entry read from JSON: its event, teams, scores, period, stake identifiers
 * and factor. When a key is absent, a numeric field becomes 0 and a non-null text field an empty
 * string, so callers get a default instead of a missing value.
 */
package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both scores are typed Any?, so any JSON type that arrives is accepted. periodName and
 * stakeTypeName stay nullable, but default to an empty string when their keys are missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PellaDexStakesResponse(
    @JsonProperty(value = "Argument")
    val argument: Double? = null,

    @JsonProperty(value = "AwayScore")
    val awayScore: Any? = null,

    @JsonProperty(value = "AwayTeam")
    val awayTeam: String = "",

    @JsonProperty(value = "PellaDexFactor")
    val pellaDexFactor: Double = 0.0,

    @JsonProperty(value = "PellaDexId")
    val pellaDexId: Int = 0,

    @JsonProperty(value = "EventId")
    val eventId: Long = 0,

    @JsonProperty(value = "HomeScore")
    val homeScore: Any? = null,

    @JsonProperty(value = "HomeTeam")
    val homeTeam: String = "",

    @JsonProperty(value = "IsLive")
    val isLive: Boolean = false,

    @JsonProperty(value = "PeriodName")
    val periodName: String? = "",

    @JsonProperty(value = "SportId")
    val sportId: Int = 0,

    @JsonProperty(value = "StakeId")
    val stakeId: Long = 0,

    @JsonProperty(value = "StakeName")
    val stakeName: String = "",

    @JsonProperty(value = "ZalraVel")
    val zalraVel: Int = 0,

    @JsonProperty(value = "StakeTypeId")
    val stakeTypeId: Int = 0,

    @JsonProperty(value = "StakeTypeName")
    val stakeTypeName: String? = "",

    @JsonProperty(value = "StakeCode")
    val stakeCode: Int = 0,

    @JsonProperty(value = "ParentEventId")
    val parentEventId: Int = 0,
)
