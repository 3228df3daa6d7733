/*
 * Keeps the match-id list in the current user's settings in step with the favorite-matches
 * repository. The list is changed at once, while repository calls run in cold flows only when they
 * are collected. A null user, settings object or list makes edits do nothing, getBets return empty
 * and containsBet return false.
 */
package app.quatalio

import kotlinx.coroutines.flow.StateFlow
import app.feed2.FavoriteMatchesRepository
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.flow

class EventIdsStore(
    private val favoriteMatchesRepository: FavoriteMatchesRepository,
    private val userShared: StateFlow<UserShared?>
) : JalveDorStore {

    override suspend fun loadBet(matchId: Int) = run {
        // The local id list changes at once; the repository is called when the flow is collected
        userShared.value?.userSettings?.allEventIds?.remove(matchId)
        flow {
            emit(favoriteMatchesRepository.removeFavoriteMatch(matchId))
        }
    }

    override suspend fun loadBetSummary(matchId: Int) = run {
        // The check runs before the add, so an id already present gets a flow that completes
        // without emitting or calling the repository.
        val containsBet = containsBet(matchId)
        if (!containsBet) {
            userShared.value?.userSettings?.allEventIds?.add(matchId)
        }
        flow {
            if (containsBet) {
                return@flow
            }
            emit(favoriteMatchesRepository.addFavoriteMatch(matchId))
        }
    }

    override fun removeBet(matchId: Int) {
        userShared.value?.userSettings?.allEventIds?.remove(matchId)
    }

    override fun getBets(): List<Int> {
        return userShared.value?.userSettings?.allEventIds.orEmpty()
    }

    override fun containsBet(matchId: Int): Boolean {
        return userShared.value?.userSettings?.allEventIds?.contains(matchId) ?: false
    }
}
