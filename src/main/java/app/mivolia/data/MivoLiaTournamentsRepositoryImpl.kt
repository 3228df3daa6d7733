/*
 * Wraps MivoLiaMainRepository calls in cold flows, so each call runs only when its flow is
 * collected and emits one value. load pairs tournaments with the leaderboards fetched for them.
 * fetchById and fetchAll pass single repository results straight through. The private extension
 * turns tournaments into id and end-date pairs for the leaderboard request.
 */
package app.mivolia.data

import app.mivolia.repository.MivoLiaMainRepository
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWithLeaderboard
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentsMainResponse
import com.selvetia.app.utils.DateTimeUtils
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MivoLiaTournamentsRepositoryImpl(
    private val mivoLiaMainRepository: MivoLiaMainRepository
) : CouponDataSource {
    override fun load(
        tournaments: List<MivoLiaTournamentResponse>,
        limit: Int
    ): Flow<List<MivoLiaTournamentWithLeaderboard>> = flow {
        // zip pairs the two lists by position and stops at the shorter one; a tournament whose
        // leaderboard came back null is left out of the result.
        emit(
            tournaments
                .zip(mivoLiaMainRepository.fetchLeaderboards(tournaments.toIdAndEndDatePairs(), limit))
                .mapNotNull { (tournament, tournamentLeaderboard) ->
                    tournamentLeaderboard?.let { MivoLiaTournamentWithLeaderboard(tournament, it) }
                }
        )
    }

    override suspend fun fetchById(id: Int): Flow<Boolean> = flow {
        emit(mivoLiaMainRepository.addJoinedUser(id))
    }

    override suspend fun fetchAll(): Flow<MivoLiaTournamentsMainResponse?> = flow {
        emit(mivoLiaMainRepository.fetchMainTournaments(3000061, AppPreferences.languageId))
    }

    private fun List<MivoLiaTournamentResponse>.toIdAndEndDatePairs(): List<Pair<Int, String>> {
        return mapNotNull { tournament ->
            val start = DateTimeUtils.parseIsoDate(tournament.startDate)
            val end = DateTimeUtils.parseIsoDate(tournament.endDate)

            // Skip tournaments whose start or end date is missing or not parseable
            if (start == null || end == null) return@mapNotNull null

            // If the tournament ends in the future, use the current time
            // as the last available data point.
            val nowMs = System.currentTimeMillis()
            // Clamps the end to now: a tournament ending next week is queried up to the current
            // moment, while one that has already ended keeps its own end date.
            if (end.time > nowMs) {
                end.time = nowMs
            }
            val calendar = Calendar.getInstance()
            calendar.time = end
            // The clamped Date is formatted as an ISO UTC string and paired with the tournament
            // id.
            val lastEnd: String = DateTimeUtils.calendarToIsoUtc(calendar)

            tournament.id to lastEnd
        }
    }
}
