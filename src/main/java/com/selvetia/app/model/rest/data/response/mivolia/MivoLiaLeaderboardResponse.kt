/*
 * Holds one tournament's leaderboard as Jackson reads it: daily and final prize lists, the two
 * prize funds and the gift lists, with unknown JSON keys ignored and null fields left out on
 * write. The six mutable player slots are not part of the JSON. They stay null until a caller runs
 * generateData, which fills them from the parsed lists.
 */
package com.selvetia.app.model.rest.data.response.mivolia

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MivoLiaLeaderboardResponse(
    @JsonProperty("TID") val id: Int = 0,
    @JsonProperty("D") val dailyLeaderPrizes: ArrayList<MivoLiaLeaderPrizes>? = null,
    @JsonProperty("F") val finalLeaderPrizes: ArrayList<MivoLiaLeaderPrizes>? = null,
    @JsonProperty("DPF") val dailyPrizeFund: Double = 0.0,
    @JsonProperty("FPF") val finalPrizeFund: Double = 0.0,
    /**
     * Prizes gifts
     */
    @JsonProperty("DPGI") val raceDailyPrizeGifts: List<MivoLiaDailyPrizeGifts>? = null,
    @JsonProperty("FPGI") val raceFinalPrizeGifts: List<MivoLiaDailyPrizeGifts>? = null,
) {

    var dailyFirstPlayer: MivoLiaLeaderPrizes? = null

    var dailySecondPlayer: MivoLiaLeaderPrizes? = null

    var monthlyFirstPlayer: MivoLiaLeaderPrizes? = null

    var monthlySecondPlayer: MivoLiaLeaderPrizes? = null

    var monthlyUserPlayer: MivoLiaLeaderPrizes? = null

    var dailyUserPlayer: MivoLiaLeaderPrizes? = null

    fun generateData() {
        generateDailyData()
        generateMonthlyData()
    }

    private fun generateDailyData() {
        dailyLeaderPrizes?.let {
            // Despite its name this holds an entry, not a Boolean. It is the first entry whose
            // imInWinnerList() is non-null, or null when no entry matches.
            val isUserInList = it.firstOrNull { item ->
                item.imInWinnerList() != null
            }
            this.dailyUserPlayer = isUserInList
            // The user's own entry takes the first slot only when its place is 1. Otherwise it[0]
            // is used, but only if its first winner has a userId. If neither holds, the slot is
            // null.
            dailyFirstPlayer = if (isUserInList?.place == 1) {
                this.dailyUserPlayer
            } else if (it.isNotEmpty() && it[0].winners?.firstOrNull()?.userId != null) {
                it[0]
            } else {
                null
            }
            dailySecondPlayer =
                if (this.dailyUserPlayer?.place != null && this.dailyUserPlayer?.place!! > 1) {
                    this.dailyUserPlayer
                } else if (it.size > 1 && it[1].winners?.firstOrNull()?.userId != null) {
                    it[1]
                } else {
                    null
                }
        }
    }

    private fun generateMonthlyData() {
        finalLeaderPrizes?.let {
            // With an empty final list the method returns early, so the monthly slots keep their
            // previous values. The daily pass has no such check, but its size checks give null on
            // an empty list.
            if (it.isEmpty()) {
                return
            }
            val isUserInList = it.firstOrNull { item ->
                item.imInWinnerList() != null
            }
            this.monthlyUserPlayer = isUserInList
            monthlyFirstPlayer = if (isUserInList?.place == 1) {
                this.monthlyUserPlayer
            } else if (it.isNotEmpty() && it[0].winners?.firstOrNull()?.userId != null) {
                it[0]
            } else {
                null
            }
            monthlySecondPlayer =
                if (this.monthlyUserPlayer?.place != null && this.monthlyUserPlayer?.place!! > 1) {
                    this.monthlyUserPlayer
                } else if (it.size > 1 && it[1].winners?.firstOrNull()?.userId != null) {
                    it[1]
                } else {
                    null
                }
        }
    }
}
