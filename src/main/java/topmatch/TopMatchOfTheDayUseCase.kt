package topmatch

import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The search page's match of the day: the chosen match under its tournament, as the search lists
 * show a match under its category.
 */
class TopMatchOfTheDayUseCase {
    fun getTopMatches(match: Match): Flow<List<Any>> =
        flowOf(listOfNotNull(SocketDataManager.getInstance().getTournamentByItemId(match.id), match))
}
