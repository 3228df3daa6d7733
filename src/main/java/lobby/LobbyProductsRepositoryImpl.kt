/*
 * Sends a game-list query to the dynamics repository or the old-platform source, chosen by the
 * IS_NEW_PLAT build flag. The same arguments are packed into FilterGameParams on either branch,
 * and the chosen source's flow is returned untyped, so callers must know its element type.
 */
package lobby

import app.casino.api.CategoryLocalSource
import app.casino.api.CategoryRepository
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import filter.FilterGameParams
import kotlinx.coroutines.flow.Flow

class LobbyProductsRepositoryImpl(
    private val dynamicsProductRepository: CategoryRepository,
    private val platUniversalProductsRepository: CategoryLocalSource
) : LobbyInvoker {

    /**
     * The casts to List<Long>? are unchecked. A list of other element types passes here and fails
     * only where elements are read as Long, while null passes through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeLobby(
        lobby: LobbyType,
        categoryId: Long,
        providerIds: List<*>?,
        themeIds: List<*>?,
        page: Int,
        count: Int,
        query: String?
    ): Flow<*> {
        // Both branches build identical FilterGameParams, so adding or changing a filter field
        // means editing both.
        return if (BuildConfigApp.IS_NEW_PLAT)
            dynamicsProductRepository.gamesFlow(
                FilterGameParams(
                    lobby = lobby,
                    categoryId = categoryId,
                    providerIds = providerIds as List<Long>?,
                    themeIds = themeIds as List<Long>?,
                    page = page,
                    count = count,
                    query = query
                )
            ) else
            platUniversalProductsRepository.getGamesFlow(
                FilterGameParams(
                    lobby = lobby,
                    categoryId = categoryId,
                    providerIds = providerIds as List<Long>?,
                    themeIds = themeIds as List<Long>?,
                    page = page,
                    count = count,
                    query = query
                )
            )
    }
}
