/*
 * Emits, once per collection, the product list for a lobby type. When IS_NEW_PLAT is false the
 * list comes from the old platform's category source; otherwise it comes from the lobby API's
 * most-liked games call, whose result is cast to List<Any>.
 */
package lobby

import app.casino.api.CategoryLocalSource
import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LobbyFlowRepositoryImpl(
    private val _dynamicsLobbyRepository: LobbyApi,
    private val _platProductsRepo: CategoryLocalSource,
    private val _sharedPrefs: SharedPrefs
) : LobbyTypeFlowSource {

    override fun observeLobbyType(lobby: LobbyType): Flow<List<Any>> = flow {
        // The unchecked cast only checks that the value is a List. Wrong element types surface
        // later, where consumers read the elements.
        @Suppress("UNCHECKED_CAST")
        emit(
            if (!BuildConfigApp.IS_NEW_PLAT)
                _platProductsRepo.fetchLobbyProducts(
                    lobby
                ) else
                // The repository reads the language and login state from the same preferences.
                _dynamicsLobbyRepository.getMostLikedGames(
                    lobby,
                    0,
                    null,
                    true
                ) as List<Any>
        )
    }
}
