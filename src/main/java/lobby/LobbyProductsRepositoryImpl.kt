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
     * Routes the same filter to the dynamics repository on the new platform and to the local
     * category source otherwise. Paging and query values are passed through unchanged. The element
     * type depends on which source ran.
     */
    override fun invokeLobby(
        lobby: LobbyType,
        categoryId: Long,
        providerIds: List<Long>?,
        themeIds: List<Long>?,
        page: Int,
        count: Int,
        query: String?
    ): Flow<*> {
        return if (BuildConfigApp.IS_NEW_PLAT)
            dynamicsProductRepository.getProducts(
                FilterGameParams(
                    lobby = lobby,
                    categoryId = categoryId,
                    providerIds = providerIds,
                    themeIds = themeIds,
                    page = page,
                    count = count,
                    query = query
                )
            ) else
            platUniversalProductsRepository.getProducts(
                FilterGameParams(
                    lobby = lobby,
                    categoryId = categoryId,
                    providerIds = providerIds,
                    themeIds = themeIds,
                    page = page,
                    count = count,
                    query = query
                )
            )
    }
}
