package pelladex

/**
 * toMatchEntity never sets parentMatchId, so it stays 0 there.
 */
data class PellaDexMatchEntity(
    val id: Int = 0,
    val name: String? = null,
    //id of match to which a period belongs
    val parentMatchId: Int = 0,
    val homeCompetitorName: String?,
    val awayCompetitorName: String?,
    val homeTeamScore: Int = 0,
    val awayTeamScore: Int = 0,
    val isHandicapLineAfterGoal: Boolean = false
)
