/*
 * Holds one home banner card that Jackson builds from capitalized JSON keys. It carries a plain
 * factor, a boosted factor and boost percent, card and event identifiers, and a list of stakes.
 */
package com.selvetia.app.model.rest.data.response.home

import com.selvetia.app.application.home.garnebex.models.GarneBexCardItemStakeEntity
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped rather than failing the read, and the Factor key fills oldFactor.
 * isSelected has no JsonProperty annotation, so it is not tied to a capitalized key and keeps
 * false unless the object is built with it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class HomeBannerCardItem(
    @field:JsonProperty(value = "CardType")
    val cardType: Int = 0,
    @field:JsonProperty(value = "Factor")
    val oldFactor: Double = 0.0,
    @field:JsonProperty(value = "BoostedFactor")
    val boostedFactor: Double = 0.0,
    @field:JsonProperty(value = "BoostPercent")
    val boostPercent: Int = 0,
    @field:JsonProperty(value = "CardId")
    val cardId: String = "",
    @field:JsonProperty(value = "IsInLine")
    val isInLine: Boolean = false,
    @field:JsonProperty(value = "IsSuperBoost")
    val isSuperBoost: Boolean = false,
    @field:JsonProperty(value = "ParentEventId")
    val parentEventId: Int = 0,
    @field:JsonProperty(value = "ChampionshipId")
    val championshipId: Int = 0,
    @field:JsonProperty("CardStakes")
    val cardStakes: List<GarneBexCardItemStakeEntity> = emptyList(),
    val isSelected: Boolean = false
)
