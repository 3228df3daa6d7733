/*
 * Turns raw per-entry tournament results into leader rows grouped by place. From those rows it
 * picks the top-two and current-user entries for daily and monthly tournaments. Each setter groups
 * its raw list and then derives its picks, so the derived fields follow each assignment.
 * generateData re-derives both sets of picks from lists that are already set. The daily and
 * monthly paths share the same logic but write separate fields.
 */
package com.selvetia.app.model.rest.data.response.account.sporttournament

data class SportTournamentMainCurrentData(
    var sportTournamentInfo: SportTournamentInfo? = null,
    var dailyTournamentDetails: List<SportTournamentsLeaders?>? = null,
    var monthlyTournamentDetails: List<SportTournamentsLeaders?>? = null,
    var dailyFirstPlayer: SportTournamentsLeaders? = null,
    var dailySecondPlayer: SportTournamentsLeaders? = null,
    var dailyUserPlayer: SportTournamentsLeaders? = null,
    var monthlyFirstPlayer: SportTournamentsLeaders? = null,
    var monthlySecondPlayer: SportTournamentsLeaders? = null,
    var monthlyUserPlayer: SportTournamentsLeaders? = null,
) {
    /**
     * Does nothing when the list is null or empty, so earlier picks stay as they were. The user
     * row is the first row whose me is set, and that row becomes the first player when its place
     * is 1.
     */
    private fun generateDailyData() {
        val dailyTournamentDetailsNotNull = dailyTournamentDetails
        if (!dailyTournamentDetailsNotNull.isNullOrEmpty()) {
            dailyUserPlayer =
                dailyTournamentDetailsNotNull.firstOrNull { it?.me != null }
            // Otherwise row 0 is used only if its first winner has a userId. For example, with the
            // user at place 3 and row 0 holding a winner with an id, row 0 becomes first and the
            // user row becomes second.
            dailyFirstPlayer = if (dailyUserPlayer != null && dailyUserPlayer?.place == 1) {
                dailyUserPlayer
            } else if (dailyTournamentDetailsNotNull.isNotEmpty() && dailyTournamentDetailsNotNull[0]?.winners?.firstOrNull()?.userId != null) {
                dailyTournamentDetailsNotNull[0]
            } else null

            // Any user place above 1 puts the user row in the second slot. Otherwise row 1 is used
            // under the same winner userId check, so a user at place 1 leaves second to row 1.
            dailySecondPlayer = if (dailyUserPlayer?.place != null && dailyUserPlayer?.place!! > 1) {
                    dailyUserPlayer
            } else {
                if (dailyTournamentDetailsNotNull.size > 1 && dailyTournamentDetailsNotNull[1]?.winners?.firstOrNull()?.userId != null) {
                    dailyTournamentDetailsNotNull[1]
                } else null
            }
        }
    }

    /**
     * Same rules as the daily derivation, applied to the monthly fields.
     */
    private fun generateMonthlyData() {
        val monthlyTournamentDetailsNotNull = monthlyTournamentDetails
        if (!monthlyTournamentDetailsNotNull.isNullOrEmpty()) {
            monthlyUserPlayer =
                monthlyTournamentDetailsNotNull.firstOrNull { it?.me != null }
            monthlyFirstPlayer = if (monthlyUserPlayer != null && monthlyUserPlayer?.place == 1) {
                monthlyUserPlayer
            } else if (monthlyTournamentDetailsNotNull.isNotEmpty() && monthlyTournamentDetailsNotNull[0]?.winners?.firstOrNull()?.userId != null) {
                monthlyTournamentDetailsNotNull[0]
            } else null

            monthlySecondPlayer = if (monthlyUserPlayer?.place != null && monthlyUserPlayer?.place!! > 1) {
                monthlyUserPlayer
            } else {
                if (monthlyTournamentDetailsNotNull.size > 1 && monthlyTournamentDetailsNotNull[1]?.winners?.firstOrNull()?.userId != null) {
                    monthlyTournamentDetailsNotNull[1]
                } else null
            }
        }
    }

    // Groups entries by place; each group becomes one leaders row built from its first entry.
    private fun groupDataByPl(data: List<SportTournamentDetail?>): List<SportTournamentsLeaders> {
        // groupBy keeps places in first-seen order, so rows follow input order rather than place
        // number. A null place forms its own group. Missing balance and percent default to 0.0.
        return data
            .groupBy { it?.place }
            .map { (place, entries) ->
                val firstElement = entries.firstOrNull()
                SportTournamentsLeaders(
                    place = place,
                    userId = firstElement?.userId,
                    dayNumber = firstElement?.dayNumber,
                    balance = firstElement?.balance ?: 0.0,
                    amount = firstElement?.amount,
                    currencyName = firstElement?.currencyName,
                    percent = firstElement?.percent ?: 0.0,
                    prizeType = firstElement?.prizeType,
                    giftName = firstElement?.giftName,
                    giftImage = firstElement?.giftImage,
                    winners = entries
                )
            }
    }

    /**
     * Lists passed to the constructor or assigned directly are not derived until this runs.
     */
    fun generateData() {
        this.generateDailyData()
        this.generateMonthlyData()
    }

    fun setDailyTournamentsDetailss(dailyTournamentDetails: List<SportTournamentDetail?>) {
        // Grouping must come first, because the derivation reads the grouped rows.
        this.dailyTournamentDetails = groupDataByPl(dailyTournamentDetails)
        generateDailyData()
    }

    fun setMonthlyTournamentDetailss(monthlyTournamentDetails: List<SportTournamentDetail?>) {
        this.monthlyTournamentDetails = groupDataByPl(monthlyTournamentDetails)
        generateMonthlyData()
    }
}
