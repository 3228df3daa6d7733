/*
 * Loads paged tournament lists and leaderboards through AccountApi and joins a user to a
 * tournament through BetOrderApi, at a URL built from Config.sportUrlV2.
 */
package app.mivolia.repository

import app.api3.AccountApi
import app.api3.BetOrderApi
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderboardResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentsMainResponse
import com.selvetia.data.configs.Config
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class MivoLiaRepository(
    private val api: AccountApi,
    private val apiAccountServiceV2: BetOrderApi,
) : MivoLiaMainRepository {

    override suspend fun fetchMainTournaments(page: Int, pageSize: Int): MivoLiaTournamentsMainResponse? {
        // Because the cast is to a nullable type, a null response or null data gives null, and
        // data of another type throws ClassCastException.
        return api.getMivoLiaTournaments(page, pageSize)?.data as MivoLiaTournamentsMainResponse?
    }

    override suspend fun addJoinedUser(tournamentId: Int) =
        apiAccountServiceV2.joinTournament(
            url = "${Config.sportUrlV2}AccountMobileService/AddTournamentJoinedUser",
            tournamentId = tournamentId,
        )

    override suspend fun fetchLeaderboards(
        entries: List<Pair<Int, String>>,
        tournamentId: Int,
    ): List<MivoLiaLeaderboardResponse?> {
        // Each entry's request runs concurrently, and the results keep the order of entries. If
        // one request fails, the others are cancelled and the exception is rethrown.
        return coroutineScope {
            entries.map { (type, title) ->
                async {
                    api.getMivoLiaLeaderboard(type, tournamentId, title)?.data as MivoLiaLeaderboardResponse?
                }
            }.awaitAll()
        }
    }
}
