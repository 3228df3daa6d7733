package app.quatalio

import app.feed2.LorveBexSourceContract2
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow

/**
 * The player's favourite tournaments: the championship ids of the user settings, with the ones
 * added or removed since then, each change also sent to the server.
 */
class FavoriteTournamentsStore(
    private val repository: LorveBexSourceContract2,
    private val userShared: StateFlow<UserShared?>
) : JalveDorLocalSource {

    /** true for an id added since the settings were loaded, false for one removed. */
    private val changes = mutableMapOf<Int, Boolean>()

    override fun isPending(tournamentId: Int): Boolean = tournamentId in activeBets

    override fun getActiveBets(): List<Int> {
        val saved = userShared.value?.userSettings?.championshipIds.orEmpty()
        return (saved.filter { changes[it] != false } + changes.filterValues { it }.keys).distinct()
    }

    override fun getHistoryBets(): List<String> =
        activeBets.mapNotNull { SocketDataManager.getInstance().getTournamentGIdById(it) }

    override suspend fun loadLatest(tournamentId: Int): Any? {
        changes[tournamentId] = false
        return repository.fetchPreMatchMarkets(tournamentId)
    }

    override suspend fun loadHistory(tournamentId: Int): Any? {
        changes[tournamentId] = true
        return repository.fetchPreMatchEvents(tournamentId)
    }

    override suspend fun loadSettled(tournamentId: Int): Any? = loadHistory(tournamentId)
}
