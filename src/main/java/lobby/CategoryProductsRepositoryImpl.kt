/*
 * Turns lobby category requests into flows of paged games. invokeCategory always reads from the
 * local source. invokeSortedLobby packs its arguments into FilterGameParams and sends them to the
 * category repository on the new platform or to the local source otherwise. Both methods return
 * the flow property of whatever the chosen source returns. Untyped lists are cast to List<Long>?
 * on the way through.
 */
package lobby

import androidx.paging.PagingData
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import filter.FilterGameParams
import filter.FilterLimits
import app.casino.api.CategoryLocalSource
import app.casino.api.CategoryRepository
import kotlinx.coroutines.flow.Flow

class CategoryProductsRepositoryImpl(
    private val cdProductRepository: CategoryRepository,
    private val cuProductRepository: CategoryLocalSource,
) : LobbyCategoryInvoker {

    /**
     * Callers must pass lists whose elements are Long. Because of type erasure, a wrong element
     * type is not detected at this cast, only later where an element is used as a Long.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeCategory(
        categoryId: Long,
        gameGroup: CategoryEntity,
        type: List<*>?,
        providersId: List<*>?,
        search: String?,
        limits: FilterLimits?
    ): Flow<PagingData<BaseGameEntity>> =
        cuProductRepository.getCategoryPagingData(
            categoryId,
            gameGroup,
            type as List<Long>?,
            providersId as List<Long>?,
            search,
            limits
        ).flow

    /**
     * Arguments are renamed on the way into FilterGameParams: type becomes themeIds, providersId
     * becomes providerIds and take becomes page. Limits are split into minLimit and maxLimit, so a
     * null limits object leaves both bounds null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSortedLobby(
        lobby: LobbyType,
        categoryId: Long,
        type: List<*>?,
        providersId: List<*>?,
        take: Int,
        search: String?,
        limits: FilterLimits?,
        sortType: LobbySortType?
    ): Flow<PagingData<BaseGameEntity>> =
        FilterGameParams(
            lobby = lobby,
            categoryId = categoryId,
            providerIds = providersId as List<Long>?,
            themeIds = type as List<Long>?,
            page = take,
            query = search,
            minLimit = limits?.min,
            maxLimit = limits?.max,
            sortType = sortType

        ).let { params ->
            if (BuildConfigApp.IS_NEW_PLAT) cdProductRepository.pagedGames(params) else cuProductRepository.getGamesPagingData(params)
        }.flow
}
