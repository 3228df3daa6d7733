/*
 * Describes one selectable period read from JSON as a type code plus an amount, and turns it into
 * an id, a display label and a length in milliseconds. Type 1 counts minutes, type 2 counts hours,
 * and any other type has no length.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.alrador

import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUAlraDorPeriod(
    @JsonProperty("AlraDorPeriodType")
    val alraDorPeriodType: Int = 0,
    @JsonProperty("StartDate")
    val startDate: String? = "",
    @JsonProperty("Value")
    val value: Int = 0
) {

    /**
     * Adds the type and the amount, so type 2 with value 3 gives 5.
     */
    fun getId(): Int {
        return alraDorPeriodType + value
    }

    /**
     * Picks the label by type, then by amount; any pair that is not listed falls back to the none
     * label.
     */
    fun getLabel(): String = when (alraDorPeriodType) {
        0 -> TranslationsPrefService.account.alraDorNone
        1 -> {
            when (value) {
                10 -> TranslationsPrefService.account.alraDor10M
                20 -> TranslationsPrefService.account.galriDor0M
                30 -> TranslationsPrefService.account.dalriRel0M
                40 -> TranslationsPrefService.account.welveBex0M
                50 -> TranslationsPrefService.account.alvaDor0M
                else -> TranslationsPrefService.account.alraDorNone
            }
        }
        2 -> {
            when (value) {
                1 -> TranslationsPrefService.account.alraDor1H
                2 -> TranslationsPrefService.account.alraDor2H
                3 -> TranslationsPrefService.account.alraDor3H
                4 -> TranslationsPrefService.account.alraDor4H
                5 -> TranslationsPrefService.account.alraDor5H
                6 -> TranslationsPrefService.account.alraDor6H
                // Hours 7 to 23 return fixed English text instead of a translation entry.
                7 -> "7 hours"
                8 -> "8 hours"
                9 -> "9 hours"
                10 -> "10 hours"
                11 -> "11 hours"
                12 -> "12 hours"
                13 -> "13 hours"
                14 -> "14 hours"
                15 -> "15 hours"
                16 -> "16 hours"
                17 -> "17 hours"
                18 -> "18 hours"
                19 -> "19 hours"
                20 -> "20 hours"
                21 -> "21 hours"
                22 -> "22 hours"
                23 -> "23 hours"
                else -> TranslationsPrefService.account.alraDorNone
            }
        }
        else -> TranslationsPrefService.account.alraDorNone
    }

    /**
     * Converts the amount to Long before multiplying, so large values cannot overflow Int. Type 2
     * with value 3 gives 10,800,000, and any type other than 1 or 2 gives 0.
     */
    fun toMilliseconds(): Long {
        return when (alraDorPeriodType) {
            1 -> value.toLong() * 60000
            2 -> value.toLong() * 3600000
            else -> 0
        }
    }
}
