/*
 * Bundles a sport, championship and tournament entity; all three are required and kept private.
 */
package app.model

import app.model2.ChampionshipEntity
import app.model2.SportEntity
import app.model2.TournamentEntity

internal class MatchContext(
    private val sport: SportEntity,
    private val championship: ChampionshipEntity,
    private val tournament: TournamentEntity
)
