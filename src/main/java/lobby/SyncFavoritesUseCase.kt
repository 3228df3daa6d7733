/*
 * Fetches big-win jackpot entries for contents, stores them in the jackpot cache under categoryId,
 * and then emits them. The new-platform build throws NotSupportByCDException on collection.
 */
package lobby

import app.jackpot.cache.JackpotCache
import app.lobby3.BigWinApi
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SyncFavoritesUseCase(
    private val repository: BigWinApi
) : LobbyGamesSource {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(categoryId: Long, contents: List<*>?): Flow<List<Any>> = flow {
        if (BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCDException()
        } else {
            // The cast is unchecked, so element types are verified only when the entries are used.
            val bigWins = repository.getBigWinByIds(contents) as List<DirectJackpotsWrapperEntity>
            // The cache update runs on Main before the emit. Emit stays outside withContext
            // because a flow must emit in its collector's context.
            withContext(Dispatchers.Main) {
                JackpotCache.instance.updateDirectJackpots(categoryId, bigWins)
            }
            emit(bigWins)
        }
    }
}
