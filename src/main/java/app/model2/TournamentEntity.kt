/*
 * Holds a tournament with its championship's id and gId, display orders, optional periods and
 * nested matches.
 */
package app.model2

data class TournamentEntity(
    val id: Int,
    val name: String?,
    val order: Int,
    val gId: String?,
    val championshipId: Int,
    val championshipGId: String?,
    val comments: String?,
    val liveOrder: Int,
    val logoId: String?,
    val pellaDexActivePeriod: Long?,
    val pellaDexLiveActivePeriod: Long?,
    val matches: List<MatchEntity>?
)
