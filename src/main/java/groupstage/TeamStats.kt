package groupstage

/** One team's row in a group's standings table. */
data class TeamStats(
    val games: Int = 0,
    val draws: Int = 0,
    val goalsScored: Int = 0,
    val goalsConceded: Int = 0,
    val points: Int = 0,
    val wins: Int = 0,
    val losses: Int = 0,
    val place: Int = 0,
)
