/*
 * Holds one stake record from a single-bet history, with defaults for every field, and builds a
 * display title from its team names.
 */
package app.alleto

data class SingleBetStakeHistoryEntity(
    val argument: Double? = null,
    val homeTeam: String = "",
    val awayTeam: String = "",
    val stakeTypeId: Int = 0,
    val stakeName: String = "",
    val stakeTypeName: String = "",
    val periodName: String = "",
    val pellaDexSelectionCount: Int = 0,
    val stakeCode: Int = 0,
    val eventCode: String = "",
    val periodTypeId: Int = 0
) {
    // Function to get the match title based on the teams
    fun getMatchTitle(): String {
        return when {
            homeTeam.isNotBlank() && awayTeam.isNotBlank() -> "$homeTeam - $awayTeam"
            // Order matters: with both names blank this branch matches first and returns awayTeam
            // unchanged, which may be whitespace.
            homeTeam.isBlank() -> awayTeam
            awayTeam.isBlank() -> homeTeam
            else -> ""
        }
    }

}
