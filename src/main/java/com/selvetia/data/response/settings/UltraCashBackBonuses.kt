/*
 * Describes one ultra cashback bonus set, with an id, a default flag and a list of BonusInfo
 * entries.
 */
package com.selvetia.data.response.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The defaults mean a missing key gives id 0, isDefault false or an empty list. None of these is
 * null, so all three are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UltraCashBackBonuses constructor (
    @field:JsonProperty("Id")
    val id: Int = 0,
    @field:JsonProperty("IsDefault")
    val isDefault: Boolean = false,
    @field:JsonProperty("UltraCashBackBonus")
    val ultraCashBackBonus: List<BonusInfo> = emptyList()
)
