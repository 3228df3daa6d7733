/*
 * Emits the partner lobby items from the local category source once per collection. On
 * new-platform builds, collection fails with NotSupportByCDException before anything is emitted.
 */
package lobby

import app.casino.api.CategoryLocalSource
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LobbyFlowRepositoryImpl2(
    private val repository: CategoryLocalSource
) : LobbyTitleSource {

    override fun invoke(
        lobby: LobbyType
    ): Flow<Any> = flow {
        if (BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCDException()
        }
        emit(repository.fetchPartnerLobbyItems(lobby))
    }
}
