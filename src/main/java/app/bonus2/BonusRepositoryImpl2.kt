/*
 * Fetches a client's bonus data from the remote client and bonus APIs and turns the responses into
 * domain results, entities and paged lists. One-shot calls wrap each response in Result2, except
 * the promo-code lookup, which throws, and the details lookup, which returns a BonusDetailsEntity
 * directly. The two Pager factories pair a request helper (requestBonusPage or requestHistory)
 * with an inner PagingSource that turns the source's 0-based keys into 1-based page numbers for
 * the API. BonusPagingSource also writes into familyEnabledMap, so isFamilyEnabled reflects only
 * what the bonus pages loaded so far have shown.
 */
package app.bonus2

import kotlinx.coroutines.flow.StateFlow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api2.BonusApi
import app.api2.ClientApi
import app.extensions.PagingErrorFactory
import app.format.ShareableDrawableUtils
import app.format.formatUtcIsoCalendar
import app.mapper.toBonusEntity
import app.mapper.toProductEntity
import app.mapping.GalveTraMapper
import app.mapping.BonusItemDetailMapper
import app.mapping.PromoCodeMapper2
import app.network.result.Result2
import app.settings2.BrandSettingsRepository
import app.util4.intOrZero
import bonus.filter2.BonusFilterParams
import bonus.filter2.GalveTraFilterParams
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.bonus.ActivatePromoCodeRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.bonus.BonusCampaignGamesProductsResponse
import com.telbelia.universalapi.data.request.bonus.GalveTraRequest
import com.telbelia.universalapi.data.request.bonus.CUBonusDetailGamesRequest
import com.telbelia.universalapi.data.request.bonus.CUBonusDetailsRequest
import com.telbelia.universalapi.data.request.bonus.ChangeClientZenleRelStateRequest
import com.telbelia.universalapi.data.request.bonus.GetClientBonusSportsRequest
import com.telbelia.universalapi.data.request.bonus.PaginationPayload
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.bonus.CUBonusItemDetailResponse
import com.telbelia.universalapi.data.response.bonus.CUZenleRelStateResponse
import com.telbelia.universalapi.data.response.bonus.CUBonusesHistoryResponse
import com.telbelia.universalapi.data.response.bonus.CUBonusesResponse
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

internal class BonusRepositoryImpl2(
    private val clientService: ClientApi,
    private val bonusService: BonusApi,
    private val settingsRepository: BrandSettingsRepository,
    private val sharedLiveData: StateFlow<*>,
    private val shareableDrawableUtils: ShareableDrawableUtils,
) : BonusDataSource {
    // Whether a loaded page of each family contained an active bonus
    private val familyEnabledMap =
        mutableMapOf<BonusFamily, Boolean>(
            BonusFamily.Casino to false,
            BonusFamily.Sport to false,
            BonusFamily.Special to false,
            BonusFamily.FreeSpin to false,
        )

    /**
     * Success needs both isSuccess() and a non-null data payload; the count is passed through
     * intOrZero before wrapping, and any other outcome becomes an APIError built from getError().
     */
    override suspend fun getActiveBonusCount(): Result2<Int?> {
        val data = clientService.getClientActiveBonusSettingsCount()
        return if (data.isSuccess() && data.data != null) {
            Result2.Success(data.data?.newBonusesCount.intOrZero())
        } else {
            Result2.Error(APIError(data.getError()))
        }
    }

    /**
     * Each time the Pager needs a new source it builds a BonusPagingSource bound to these params;
     * currencyShortName is not read here, because entities take the currency from
     * getCurrencyShortName at load time.
     */
    override fun searchBonuses(params: BonusFilterParams, currencyShortName: String) =
        Pager(
            config = PagingConfig(pageSize = 12, prefetchDistance = 12),
        ) {
            BonusPagingSource(params) { page, pageSize ->
                requestBonusPage(page, pageSize, params)
            }
        }

    /**
     * A family that has never been written, such as All before any unfiltered page loads, reads as
     * false here.
     */
    override fun isFamilyEnabled(family: BonusFamily): Boolean = familyEnabledMap[family] == true

    /**
     * Unlike the Result2-returning methods, a failed or empty response throws RuntimeException
     * with the error text, so callers must catch it.
     */
    override suspend fun getPromoCode(bonusId: String) =
        clientService.checkPromoCode(promoCodeRequest = ActivatePromoCodeRequest(bonusId)).let { response ->
            if (response.isSuccess() && response.data != null) {
                PromoCodeMapper2().mapPromoCode(response.data!!)
            } else {
                throw RuntimeException(response.getError())
            }
        }

    /**
     * Success depends only on the HTTP status; a body whose data is not a CUZenleRelStateResponse,
     * or is null, yields Success(false) rather than an error.
     */
    override suspend fun getBonusList() =
        clientService.getClientZenleRelState().let { response ->
            val data = response.body()
            if (response.isSuccessful) {
                Result2.Success((data?.data as? CUZenleRelStateResponse)?.isZenleRelActive == true)
            } else {
                Result2.Error(APIError(response.errorBody()?.string()))
            }
        }

    override fun getFilteredBonuses(
        params: GalveTraFilterParams,
        currencyShortName: String,
    ) = Pager(
        config = PagingConfig(pageSize = 12, prefetchDistance = 12),
    ) {
        HistoryPagingSource(params.category) { page, pageSize ->
            requestHistory(page, pageSize, params)
        }
    }

    override suspend fun activateBonus(entity: BonusEntity): Result2<Boolean> =
        clientService
            .cancelClientBonusCampaign(
                CUBonusDetailsRequest(
                    clientBonusCampaignId = entity.id,
                ),
            ).let { response ->
                val data = response.body()
                // Success also needs the payload's isSucceeded flag; a 2xx response with
                // isSucceeded false is reported as an error built from the error body.
                if (response.isSuccessful && data?.data != null && data.data!!.isSucceeded) {
                    Result2.Success(true)
                } else {
                    Result2.Error(APIError(response.errorBody()?.string()))
                }
            }

    override suspend fun persistBonus(entity: BonusEntity): Result2<Boolean> =
        clientService
            .activateClientBonusCampaign(
                CUBonusDetailsRequest(
                    clientBonusCampaignId = entity.id,
                ),
            ).let { response ->
                val data = response.body()
                if (response.isSuccessful && data?.data != null && data.data!!.isSucceeded) {
                    Result2.Success(true)
                } else {
                    // The error text prefers the body's own getError() and falls back to the HTTP
                    // status message when the body is null.
                    Result2.Error(APIError(data?.getError() ?: response.message()))
                }
            }

    override suspend fun setZenleRelState(enabled: Boolean): Result2<Boolean> =
        clientService
            .changeClientZenleRelState(
                ChangeClientZenleRelStateRequest(
                    turnOnZenleRelState = enabled,
                ),
            ).let { response ->
                val data = response.body()
                if (response.isSuccessful) {
                    // The returned Boolean is the state reported back by the server, not the
                    // requested enabled value, and it is false when the payload has the wrong
                    // type.
                    Result2.Success((data?.data as? CUZenleRelStateResponse)?.isZenleRelActive == true)
                } else {
                    Result2.Error(APIError(response.errorBody()?.string()))
                }
            }

    override suspend fun getBonusDetails(
        entity: BonusEntity,
        currencyShortName: String,
    ): BonusDetailsEntity {
        // The CDN URL is read once up front and is used only by the casino/free-spin product
        // mapping below; it is empty when brand settings are absent.
        val cdnUrl = settingsRepository.getSettings().brandSettings?.cdnUrl.orEmpty()
        val response =
            clientService
                .getClientBonusCampaignDetails(
                    CUBonusDetailsRequest(
                        clientBonusCampaignId = entity.id,
                    ),
                ).body()

        // If the details call fails or returns another payload type, data is null and every branch
        // falls back to the entity passed in, with gamesCount 0.
        val data = response?.data as? CUBonusItemDetailResponse
        val mappedEntity =
            data?.let { BonusItemDetailMapper(entity, shareableDrawableUtils).toBonusDetailEntity(data) } ?: entity

        val gamesCount = data?.bonusGamesCount.intOrZero()
        // The family is derived from entity.type and chooses the extra request: Sport fetches
        // sport games, Casino and FreeSpin fetch products, and other families return after the
        // details call.
        val family = BonusFamily.categoryByType(entity.type)
        if (family == BonusFamily.Sport) {
            val sportData =
                bonusService.getClientBonusSports(
                    GetClientBonusSportsRequest(clientBonusId = entity.id),
                )
            // A missing sports body becomes an empty list, so the sport mapping still runs and no
            // error is raised.
            val sportList = sportData.body()?.data ?: emptyList()
            val mapped =
                data?.let { BonusItemDetailMapper(entity, shareableDrawableUtils, sportGames = sportList).toBonusDetailEntity(data) }
                    ?: entity
            return BonusDetailsEntity(
                bonus = mapped,
                gamesCount = data?.bonusGamesCount.intOrZero(),
            )
        } else if (family == BonusFamily.Casino || family == BonusFamily.FreeSpin) {
            // Products are requested for page 0 with top 100000, so the whole game list arrives in
            // one call rather than being paged.
            val casinoData =
                clientService.getClientBonusCampaignProducts(
                    CUBonusDetailGamesRequest(
                        clientBonusCampaignId = entity.id,
                        bonusCampaignId = entity.bonusId,
                        top = 100000L,
                        page = 0L,
                        deviceType = 2,
                    ),
                )
            val casinoList =
                if (casinoData.isSuccessful) {
                    (casinoData.body()?.data as? BonusCampaignGamesProductsResponse)?.entries?.map {
                        it.toProductEntity(
                            currencyShortName,
                            cdnUrl,
                        )
                    } ?: emptyList()
                } else {
                    // A failed products call is not treated as an error: it returns early with the
                    // mapped bonus and count but no games list.
                    return BonusDetailsEntity(
                        bonus = mappedEntity,
                        gamesCount = gamesCount,
                    )
                }
            return BonusDetailsEntity(
                bonus = mappedEntity,
                gamesCount = gamesCount,
                games = casinoList,
            )
        }
        return BonusDetailsEntity(
            bonus = mappedEntity,
            gamesCount = gamesCount,
        )
    }

    /**
     * Reads the shared flow's current value at call time; if it is not a UserShared, or is null,
     * the build-time currency id is used.
     */
    fun getCurrencyShortName(): String =
        (sharedLiveData.value as? UserShared)?.currencyShortName ?: BuildConfigApp.CURRENCY_ID

    private suspend fun requestHistory(
        page: Int,
        pageSize: Int,
        filter: GalveTraFilterParams,
    ): CUBonusesHistoryResponse? {
        // Choosing All sends null, which leaves the type filter out of the request.
        val type = if (filter.bonusType == BonusTypeAlt.All) null else filter.bonusType.type
        // Status and periodId are sent as enum ordinals, so reordering those enums changes the
        // request.
        val status = if (filter.status == BonusStatus.All) null else filter.status.ordinal

        // Both explicit dates and the periodId ordinal go into the same request.
        val startDate = filter.fromDate.formatUtcIsoCalendar()
        val endDate = filter.toDate.formatUtcIsoCalendar()
        return clientService
            .getClientBonusesHistoryNew(
                galveTraRequest =
                    GalveTraRequest(
                        bonusType = type,
                        fromDate = startDate,
                        toDate = endDate,
                        page = page,
                        status = status,
                        periodId = filter.date.ordinal,
                        top = pageSize,
                    ),
            ).body()
            ?.data as? CUBonusesHistoryResponse
    }

    /**
     * The date window is always the Month range from FilterDateType, whatever the params hold, and
     * the single chosen type is sent as a one-element list.
     */
    private suspend fun requestBonusPage(
        page: Int,
        pageSize: Int,
        filter: BonusFilterParams,
    ): Response<ResponseData<CUBonusesResponse?>?> {
        val type =
            if (filter.bonusType == BonusUIType.All) {
                null
            } else {
                listOf(filter.bonusType.asAlternate().type)
            }
        // Family is sent as its enum ordinal, so reordering BonusFamily changes the productType
        // sent; All sends null to skip category filtering.
        val category = if (filter.family == BonusFamily.All) null else filter.family.ordinal
        val range = FilterDateType.Month.dateRange
        val startDate = range.from.formatUtcIsoCalendar()
        val endDate = range.to.formatUtcIsoCalendar()
        val pageIndex = page
        return clientService.getClientBonusCampaigns(
            paginationPayload =
                PaginationPayload(
                    page = pageIndex,
                    top = pageSize,
                    types = type,
                    productType = category,
                    fromDate = startDate,
                    toDate = endDate,
                ),
        )
    }

    /**
     * The apiCall lambda receives this fixed pageSize, not LoadParams.loadSize, so every request,
     * including the first refresh, asks for 12 entries.
     */
    private inner class BonusPagingSource(
        private val params: BonusFilterParams,
        private val pageSize: Int = 12,
        private val apiCall: suspend (page: Int, pageSize: Int) -> Response<ResponseData<CUBonusesResponse?>?>,
    ) : PagingSource<Int, BonusEntity>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BonusEntity> =
            try {
                // Keys are 0-based in Paging but the API is 1-based: a null key loads key 0 as API
                // page 1, and key 1 then requests page 2.
                val page = params.key ?: 0

                val response = apiCall(page + 1, pageSize)
                if (!response.isSuccessful) {
                    PagingErrorFactory.createError()
                } else {
                    val data = response.body()?.data as? CUBonusesResponse
                    val cdnUrl = settingsRepository.getSettings().brandSettings?.cdnUrl.orEmpty()
                    // Casino entries are dropped when the build has no casino page, so a page can
                    // hold fewer than pageSize items.
                    val items =
                        data
                            ?.entries
                            .orEmpty()
                            .map { it.toBonusEntity(getCurrencyShortName(), cdnUrl) }
                            .filter { BuildConfigApp.HAS_CASINO_PAGE || it.bonusFamily != BonusFamily.Casino }
                    val countData = data?.entries?.size
                    // Paging stops when filtering empties a page, even if the server reports
                    // hasNext, because an empty items list ends the chain.
                    val hasNextPage =
                        items.isNotEmpty() && countData.intOrZero() != 0 && data?.hasNext == true

                    if (items.isNotEmpty()) {
                        // Only non-empty pages write the flag, and each write replaces the
                        // previous one, so the most recently loaded page of a family decides
                        // whether it counts as enabled.
                        familyEnabledMap[this@BonusPagingSource.params.family] = items.any { it.isActive() }
                    }

                    // Example: key 0 gives prevKey null; key 2 with hasNext true gives prevKey 1
                    // and nextKey 3.
                    PagingSource.LoadResult.Page(
                        data = items,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (hasNextPage) page + 1 else null,
                    )
                }
            } catch (_: IOException) {
                // Only IOException and HttpException become paging errors; any other exception
                // propagates out of load.
                PagingErrorFactory.createError()
            } catch (_: HttpException) {
                PagingErrorFactory.createError()
            }

        /**
         * Restores the key of the page nearest the anchor: a page with prevKey 2 gives key 3, and
         * the first page, whose prevKey is null, uses nextKey minus 1.
         */
        override fun getRefreshKey(state: PagingState<Int, BonusEntity>): Int? =
            state.anchorPosition?.let { anchor ->
                state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
            }
    }

    /**
     * Pages the bonus history, keeping only items whose newType is among the BonusTypeAlt types
     * for the given category.
     */
    private inner class HistoryPagingSource(
        private val category: BonusFamily,
        private val pageSize: Int = 12,
        private val apiCall: suspend (page: Int, pageSize: Int) -> CUBonusesHistoryResponse?,
    ) : PagingSource<Int, BonusEntity>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BonusEntity> =
            try {
                val currentPage = params.key ?: 0
                val response = apiCall(currentPage + 1, pageSize)

                // A null response or null items list becomes an empty list before the category
                // filter runs.
                val items =
                    if (response != null && response.items != null) {
                        GalveTraMapper(currencyShortName = getCurrencyShortName())
                            .mapAll(response.items!!)
                    } else {
                        emptyList()
                    }.filter { item -> BonusTypeAlt.getTypesByCategory(category).any { it.type == item.newType } }

                // An empty page after filtering is reported as an error rather than an empty Page,
                // so a history with no matching items ends in the error state instead of an empty
                // list.
                if (response == null || items.isEmpty()) {
                    PagingErrorFactory.createError()
                } else {
                    LoadResult.Page(
                        data = items,
                        prevKey = if (currentPage == 0) null else currentPage - 1,
                        nextKey = if (response.hasNext && response.count > items.size) currentPage + 1 else null,
                    )
                }
            } catch (_: IOException) {
                PagingErrorFactory.createError()
            } catch (_: HttpException) {
                PagingErrorFactory.createError()
            }

        /**
         * Uses the same neighbouring-key rule as BonusPagingSource: the anchor page's prevKey plus
         * 1, or else its nextKey minus 1.
         */
        override fun getRefreshKey(state: PagingState<Int, BonusEntity>): Int? =
            state.anchorPosition?.let { anchor ->
                state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
            }
    }
}
