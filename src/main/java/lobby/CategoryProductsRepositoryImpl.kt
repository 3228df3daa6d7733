package lobby

import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import filter.FilterGameParams
import filter.FilterLimits
import app.casino.api.CategoryLocalSource
import app.casino.api.CategoryRepository

class CategoryProductsRepositoryImpl(
    private val cdProductRepository: CategoryRepository,
    private val cuProductRepository: CategoryLocalSource,
) : LobbyCategoryInvoker {

    /**
     * Always reads through the local source, whatever IS_NEW_PLAT is. gameGroup goes in as
     * parentOrSubId.
     */
    override fun invokeCategory(
        categoryId: Long,
        gameGroup: CategoryEntity,
        type: List<Long?>?,
        providersId: List<Long?>?,
        search: String?,
        limits: FilterLimits?
    ) =
        cuProductRepository.getCategoryGames(
            categoryId = categoryId,
            parentOrSubId = gameGroup,
            type = type,
            providersId = providersId,
            search = search,
            limits = limits
        ).asFlow()

    /**
     * One FilterGameParams is built for both platforms, so either source gets the same filters and
     * only IS_NEW_PLAT picks the source. A null limits leaves both minRange and maxRange null.
     */
    override fun invokeSortedLobby(
        lobby: LobbyType,
        categoryId: Long,
        type: List<Long?>?,
        providersId: List<Long?>?,
        take: Int,
        search: String?,
        limits: FilterLimits?,
        sortType: LobbySortType?
    ) =
        FilterGameParams(
            gameType = lobby,
            subCategoryId = categoryId,
            providersId = providersId,
            type = type,
            take = take,
            search = search,
            minRange = limits?.min(),
            maxRange = limits?.max(),
            sortType = sortType

        ).let { params ->
            if (BuildConfigApp.IS_NEW_PLAT) cdProductRepository.getGames(params) else cuProductRepository.getGames(params)
        }.asFlow()
}
