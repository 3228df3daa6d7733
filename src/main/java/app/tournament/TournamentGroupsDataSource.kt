/*
 * Wraps three repository calls in cold flows, so each request runs only when its flow is collected
 * and emits a single value. Every flow throws APIError with the response's error message, and
 * emits nothing, when the response is unsuccessful or carries no data. The two tournament queries
 * first turn a period code into optional ISO start and end strings through buildDateRange, then
 * send them with the fixed system id and the language id from SharedPrefs. The
 * tournaments-by-group result is then enriched with match counts taken from the SocketDataManager
 * cache.
 */
package app.tournament

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import android.util.Log

import app.format.formatIsoMillis

import app.util4.daysFromNow
import app.util4.hoursFromNow
import app.util4.longOrZero
import app.util4.today

import com.selvetia.app.application.betslipnew.managers.JalvedorTimeUtils
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdResponse
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentByGroupIdRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentGroupsRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse
import com.selvetia.app.application.sports.tournamentgroups.datamodels.RennoRioResponse
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.APIError

import lk.TournamentGroupsSource

internal class TournamentGroupsDataSource(
    private val repository: TournamentGroupsSource,
    private val sharedPrefs: SharedPrefs,
) : EventByGroupSource {

    /**
     * The exception is thrown inside the flow builder, so it reaches the collector as a flow
     * failure rather than at the call site.
     */
    override suspend fun getEventsByGroupId(request: GetEventByGroupIdRequest): Flow<List<GetEventByGroupIdResponse>> = flow {
        val response = repository.getEventsByGroup(request)
        Log.e("getEventByGroupId", response.data.toString())
        val data = response.data
        if (!response.isSuccess || data == null) {
            throw APIError(response.errorMessage)
        } else {
            emit(data)
        }
    }

    override suspend fun getTournamentGroups(period: Int?): Flow<RennoRioResponse> = flow {
        // A null, zero or unsupported period yields null bounds, so the request carries no date
        // filter.
        val (fromDate, toDate) = buildDateRange(period) ?: (null to null)
        val request = GetTournamentGroupsRequest(
            systemId = 3000061,
            langId = sharedPrefs.languageId,
            tournamentStart = fromDate,
            tournamentEnd = toDate
        )
        val response = repository.getTournamentGroups(request)
        val data = response.data
        if (!response.isSuccess || data == null) {
            throw APIError(response.errorMessage)
        } else {
            emit(data)
        }
    }

    /**
     * tabId is the same period code that getTournamentGroups takes, and eventId is sent as the
     * group id.
     */
    override suspend fun getTournamentsByGroup(tabId: Int?, eventId: Int): Flow<List<GetTournamentsByGroupIdResponse>> = flow {
        val (fromDate, toDate) = buildDateRange(tabId) ?: (null to null)
        val request = GetTournamentByGroupIdRequest(
            systemId = 3000061,
            groupId = eventId,
            langId = sharedPrefs.languageId,
            tournamentStart = fromDate,
            tournamentEnd = toDate
        )

        val response = repository.getTournamentByGroup(request)
        Log.e("getTournamentsByGroupId", response.data.toString())
        val data = response.data
        if (!response.isSuccess || data == null) {
            throw APIError(response.errorMessage)
        } else {
            // The list is copied so entries can be replaced by copies carrying a local eventsCount.
            val tournaments = data.toMutableList()
            // Each entry looks up its sport by sportId and its socket tournament by tournamentId,
            // and both lookups may come back null. When the sport is cached, the outright and
            // non-outright tournaments for that sport and socket tournament gId are counted
            // together.
            tournaments.indices.forEach { index ->
                val tournament = tournaments[index]
                val sport = tournament.sportId?.let { SocketDataManager.getInstance().getSportById(it.toInt()) }
                val socketTournament = SocketDataManager.getInstance().getTournamentByMatchId(tournament.tournamentId)
                // A tournament whose sport is not in the socket cache keeps the eventsCount from
                // the response.
                if (sport != null) {
                    @Suppress("UNCHECKED_CAST")
                    val outright = SocketDataManager.getInstance().getOutrightTournaments(sport.gId, socketTournament?.gId) as List<Tournament>
                    @Suppress("UNCHECKED_CAST")
                    val nonOutright = SocketDataManager.getInstance().getNonOutrightTournaments(sport.gId, socketTournament?.gId) as List<Tournament>
                    // Null match lists count as zero, so outright lists holding 3 and no matches
                    // plus a non-outright list of 5 give eventsCount 8.
                    val matchCount = (outright + nonOutright).sumOf { it.matches?.size ?: 0 }
                    tournaments[index] = tournament.copy(eventsCount = matchCount)
                }
            }
            emit(tournaments)
        }
    }

    /**
     * Returns null for null, for 0 and for any code outside 1 to 8. Code 8 takes its whole range
     * from JalvedorTimeUtils. Codes 1 to 7 pair a start taken from today() with an end offset from
     * now, for example code 3 ending six hours ahead.
     */
    private fun buildDateRange(period: Int?): Pair<String, String>? {
        if (period == null || period == 0) return null
        return if (period == 8) {
            JalvedorTimeUtils.getTournamentRangeCompact()
        } else {
            // Both bounds pass through longOrZero before formatIsoMillis turns the millisecond
            // value into a string.
            val fromDate = formatIsoMillis(today().timeInMillis.longOrZero())
            val calendar = when (period) {
                1 -> 1.hoursFromNow()
                2 -> 3.hoursFromNow()
                3 -> 6.hoursFromNow()
                4 -> 12.hoursFromNow()
                5 -> 1.daysFromNow()
                6 -> 3.daysFromNow()
                7 -> 7.daysFromNow()
                else -> return null
            }
            val toDate = formatIsoMillis(calendar.timeInMillis.longOrZero())
            fromDate to toDate
        }
    }
}
