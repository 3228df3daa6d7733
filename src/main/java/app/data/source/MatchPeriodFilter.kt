/*
 * Supplies a sport's top prematch events and narrows match lists by period code. fetchData looks
 * up the sport by label in the socket data manager, requests its top prematches, and either emits
 * the event list once or throws. sliceItems filters matches by the chosen period, marks favorites
 * from the store, and returns them sorted.
 */
package app.data.source

import app.quatalio.JalveDorStore
import app.prematch.TopPrematchesDataSource
import app.util4.daysFromNow
import app.util4.hoursFromNow
import com.selvetia.app.application.betslipnew.managers.JalvedorTimeUtils
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.request.matches.GetTopPrematchesRequest
import com.selvetia.app.model.rest.data.response.home.HomeEvent
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.sortMatches
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MatchPeriodFilter(
    private val repository: TopPrematchesDataSource,
    private val favoriteMatchesUseCase: JalveDorStore
) : ResultsDataSource {

    /**
     * If the sport lookup gives null, no request is sent and data stays null, so the flow throws
     * APIError with a null message; an unsuccessful response or one with null data also throws
     * instead of emitting.
     */
    override suspend fun fetchData(label: String): Flow<List<HomeEvent>> = flow {
        val data = SocketDataManager.getInstance().getSportByGId(label, false)
            ?.let { match ->
                val request = GetTopPrematchesRequest(match.id)
                repository.fetchTopPrematches(request)
            }
        val events = data?.data
        if (data?.isSuccess == true && events != null) {
            emit(events)
        } else {
            throw APIError(data?.errorMessage)
        }
    }

    override fun sliceItems(matches: List<Match>, period: Int): List<Match> {
        // Each known code maps to an upper bound in the pair's first element, and the second
        // element is never read. Any other code, e.g. 4 or 5, gives null, which leaves the list
        // unfiltered.
        val range = when (period) {
            1 -> Pair(1.hoursFromNow().timeInMillis, 0L)
            2 -> Pair(3.hoursFromNow().timeInMillis, 0L)
            3 -> Pair(6.hoursFromNow().timeInMillis, 0L)
            6 -> Pair(3.daysFromNow().timeInMillis, 0L)
            7 -> Pair(7.daysFromNow().timeInMillis, 0L)
            // For code 8 only the presence of the range matters, because filtering below switches
            // to isTournamentActive and ignores the bound.
            8 -> JalvedorTimeUtils.getTournamentRangeSeconds()
            else -> null
        }

        val favoritesList = favoriteMatchesUseCase.getBets()
        var result = matches
        range?.let { (limit, _) ->
            result = if (period == 8) {
                matches.filter { JalvedorTimeUtils.isTournamentActive(it.startDate) }
            } else {
                // Compares startDate divided by 10000 against the limit, so with period 1 a match
                // is kept when that quotient is at most the time one hour from now.
                matches.filter { it.startDate / 10000 <= limit }
            }
        }

        // The flag is set on the Match objects themselves, so the caller's items change too, and a
        // match missing from the favorites list is set back to false.
        result.forEach { match ->
            match.isFavorite = match.id in favoritesList
        }

        return result.sortMatches()
    }
}
