/*
 * Holds a set of betting limits and conditions read from JSON by Jackson. Unknown keys are
 * ignored, null fields are left out when written, and absent values fall back to empty lists, zero
 * amounts or null text. betTypeText turns the integer bet codes into translated labels by
 * comparing them with BetType ordinals, so reordering BetType's constants changes which label each
 * code gets.
 */
package com.selvetia.data.response.telvavia

import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GoalsAhead(
    @field:JsonProperty("EndDate")
    val endDate: String? = null,
    @field:JsonProperty("MinBetAmount")
    val minBetAmount: Double = 0.0,
    @field:JsonProperty("MaxPosibleWin")
    val maxPosibleWin: Double = 0.0,
    @field:JsonProperty("BetType")
    val betType: List<Int> = listOf(),
    @field:JsonProperty("ShowUnAuthorize")
    val showUnAuthorize: Boolean = false,
    @field:JsonProperty("UserGroupIds")
    val userGroupIds: List<Int> = listOf(),
    @field:JsonProperty("Name")
    val name: String? = null,
    @field:JsonProperty("AdvantageNumber")
    val advantageNumber: Int = 0,
    @field:JsonProperty("Currency")
    val currency: String? = null,
    @field:JsonProperty("StakeTypeIds")
    val stakeTypeIds: List<Int> = listOf(),
    @field:JsonProperty("ObjectIds")
    val objectIds: Map<Int, List<Int>> = mapOf()
) {

    /**
     * Reads the shared translations on every access and caches nothing. Code 1 maps to SINGLE, 2
     * to SYSTEM and 3 to MULTI, while 0 (UNKNOWN) and any other number are dropped. For example,
     * [3, 0, 1] gives the multi and single labels joined by ", ", and an empty list gives an empty
     * string.
     */
    val betTypeText: String
        get() {
            return betType.mapNotNull { item ->
                when (item) {
                    BetType.SINGLE.ordinal -> TranslationsPrefService.sportTranslations.jalvedorSingle
                    BetType.MULTI.ordinal -> TranslationsPrefService.sportTranslations.jalvedorMulti
                    BetType.SYSTEM.ordinal -> TranslationsPrefService.sportTranslations.jalvedorSystem
                    else -> null
                }
            }.joinToString(", ")
        }
}
