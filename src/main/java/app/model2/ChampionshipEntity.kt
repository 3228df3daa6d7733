/*
 * Holds one championship's ids, name, order and sport link, with optional nested tournaments.
 */
package app.model2

data class ChampionshipEntity(
    val id: Int,
    val name: String?,
    val order: Int,
    val gId: String?,
    val defaultLanguageId: Int,
    val sportGId: String?,
    val sportId: Int,
    val tournaments: List<TournamentEntity>?
)
