package app.mivolia.repository

import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderboardResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentsMainResponse

/**
 * The bet race back end: the tournament lists, joining a tournament and the leaderboards of
 * several tournaments at once. MivoLiaRepository implements it over the account APIs.
 */
interface MivoLiaMainRepository {

    suspend fun fetchMainTournaments(page: Int, pageSize: Int): MivoLiaTournamentsMainResponse?

    /** True when the user has joined the tournament. */
    suspend fun addJoinedUser(tournamentId: Int): Boolean

    /** One leaderboard per (tournament id, request date) entry, in the order of entries. */
    suspend fun fetchLeaderboards(
        entries: List<Pair<Int, String>>,
        tournamentId: Int,
    ): List<MivoLiaLeaderboardResponse?>
}
