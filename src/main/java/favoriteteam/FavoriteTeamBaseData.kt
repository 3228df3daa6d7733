/*
 * Flattens favorite-team responses into one list that mixes sport header rows and team rows, which
 * are told apart by viewType.
 */
package favoriteteam

import com.selvetia.app.application.favorites.models.GetFavoriteTeamsResponse
import events.ParticipantType

/**
 * Header rows fill only viewType, sportId, count and sportName, while team rows fill the
 * competitor fields and leave count at its default of 0.
 */
data class FavoriteTeamBaseData(
    val viewType: ParticipantType,
    val sportId: Int,
    val count: Int = 0,
    val sportName: String = "",
    val competitorId: Int = 0,
    val competitorName: String = "",
    val logoId: Int = 0,
    val teamLogo: String = ""
) {
    companion object {
        /** Each sport as a header row with its count, followed by its teams' rows. */
        fun mapTeams(sports: List<GetFavoriteTeamsResponse>): List<FavoriteTeamBaseData> = sports.flatMap { sport ->
            listOf(FavoriteTeamBaseData(ParticipantType.SPORT_TYPE, sport.sportId, sport.count, sport.sportName)) +
                sport.userCompetitorItems.map {
                    // Each team row repeats its sport's id and name, and its teamLogo comes from
                    // the item's long field. For example, a sport with two teams yields three
                    // entries, with the header first.
                    FavoriteTeamBaseData(ParticipantType.TEAM_TYPE, sport.sportId, sportName = sport.sportName,
                        competitorId = it.competitorId, competitorName = it.competitorName, logoId = it.logoId,
                        teamLogo = it.long)
                }
        }
    }
}
