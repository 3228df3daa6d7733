/*
 * Tracks favorite team ids in a shared mutable list and mirrors each change to
 * FavoriteTeamsRepository. The suspend methods return cold flows, so both the list edit and the
 * request happen only when a flow is collected. Null response data, or a failed fetch, ends the
 * flow with an APIError that carries the response's error message.
 */
package app.quatalio

import app.feed2.FavoriteTeamsRepository
import app.util4.removeIfPresent
import com.selvetia.app.application.favorites.models.GetFavoriteTeamAllMatches
import com.telbelia.dynamicsapi.exceptions.APIError
import favoriteteam.FavoriteTeamBaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FavoriteTeamsStore(
    private val repository: FavoriteTeamsRepository,
    private val favoriteTeamList: MutableList<Int>
) : JalveDorRepository {

    override fun saveBets(favoriteList: List<Int>) {
        favoriteTeamList.clear()
        favoriteTeamList.addAll(favoriteList)
    }

    override suspend fun loadBetItem(matchId: Int) = flow {
        // The id is added before the request and stays in the list even if the request throws.
        favoriteTeamList.add(matchId)
        val response = repository.addFavoriteTeam(matchId)
        if (response.data == null) throw APIError(response.errorMessage)
        emit(response.isSuccess)
    }

    override fun getBetItems(): List<Int> {
        // The backing list itself is returned, so callers see later edits made through this store.
        return favoriteTeamList
    }

    override suspend fun deleteBet(matchId: Int) = flow {
        favoriteTeamList.removeIfPresent(matchId)
        val response = repository.removeFavoriteTeam(matchId)
        if (response.data == null) throw APIError(response.errorMessage)
        emit(response.isSuccess)
    }

    override suspend fun clearBets(): Flow<List<Any>> = flow {
        val teams = repository.getFavoriteTeams()
        val data = teams.data
        if (teams.isSuccess && data != null) {
            val all = FavoriteTeamBaseData.mapTeams(data)
            // Only positive competitor ids are saved; for ids 7, 0 and -1 the list becomes [7],
            // while all three teams are still emitted.
            saveBets(all.map { it.competitorId }.filter { it > 0 })
            emit(all)
        } else {
            throw APIError(teams.errorMessage)
        }
    }

    override suspend fun updateBet(matchId: Int) = flow {
        val team = repository.getFavoriteTeamAllMatches(matchId)
        val data: GetFavoriteTeamAllMatches? = team.data
        if (team.isSuccess && data != null) {
            emit(data)
        } else {
            throw APIError(team.errorMessage)
        }
    }

    override fun hasBet(matchId: Int): Boolean {
        return favoriteTeamList.contains(matchId)
    }
}
