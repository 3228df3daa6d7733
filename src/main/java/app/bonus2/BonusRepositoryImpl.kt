/*
 * Wraps BonusesApi for bonus screens: suspend calls activate, cancel, pause or resume bonuses and
 * load details, and Pager factories build paging sources around API lambdas. The one shared state
 * is familyEnabledMap. Only BonusCampaignPagingSource.load, used by searchBonuses, writes to it,
 * and isFamilyEnabled reads it, so a family stays disabled until a campaign page for it has
 * loaded. The brand settings decide whether promo codes go through the first or the second
 * activation endpoint. Currency for mapped entries comes from the shared user object, or from the
 * build default when it has none.
 */
package app.bonus2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api2.BonusesApi
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTriggerType
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.bonus.ActivatePromoCodeRequest
import com.telbelia.dynamicsapi.data.request.bonus.ActivatePromoCodeV2Request
import com.telbelia.dynamicsapi.data.response.bonus.campaign.BonusCampaignResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import app.extensions.PagingErrorFactory
import bonus.filter2.BonusFilterParams
import bonus.filter2.BonusFilterV2Params
import bonus.filter2.GalveTraFilterParams
import bonus.filter2.GalveTraFilterV2Params
import app.util4.intOrZero
import app.user.UserSharedObservable
import app.mapper.bonus
import app.mapper.toBonusEntity
import app.mapper.toProductEntity
import app.mapping.BonusGameMapper
import app.mapping.BonusMapper
import app.mapping.PromoCodeMapper
import app.mapping.PromoCodeV2Mapper
import app.promo2.PromoCodeEntity
import app.bonus.paging.BonusGamesPagingSource
import app.bonus.paging.GalveTraPagingSource
import app.bonus.paging.BonusPagingSource
import app.bonus.paging.CampaignProductsPagingSource
import app.bonus.paging.PlayerBonusesPagingSource
import app.network.result.Result2
import retrofit2.HttpException
import app.settings2.BrandSettingsRepository
import java.io.IOException

class BonusRepositoryImpl(
    private val bonusService: BonusesApi,
    private val sharedLiveData: UserSharedObservable,
    private val settingsRepository: BrandSettingsRepository
) : BonusRepository {

    /**
     * Starts every family as disabled. Each non-empty campaign page for a family overwrites its
     * value with whether that page holds an active bonus.
     */
    private val familyEnabledMap = mutableMapOf(
        BonusFamily.Casino to false,
        BonusFamily.Sport to false,
        BonusFamily.Special to false,
        BonusFamily.FreeSpin to false
    )

    /**
     * Unlike the action methods below, this catches any exception and returns it as an error
     * result instead of throwing.
     */
    override suspend fun fetchActiveBonusCount(): Result2<Int> =
        try {
            val response = bonusService.getActiveBonusCount()
            if (response.isSuccessful) {
                Result2.Success(response.body()?.newBonusesCount.intOrZero())
            } else {
                // Prefers the server's error body text and falls back to the HTTP status message
                // when there is no error body.
                Result2.Error(APIError(response.errorBody()?.string() ?: response.message()))
            }
        } catch (ex: Exception) {
            Result2.Error(APIError(ex.message))
        }

    override fun isFamilyEnabled(family: BonusFamily): Boolean {
        // A map lookup yields Boolean?, so comparing to true turns both a missing key and false
        // into false.
        return familyEnabledMap[family] == true
    }

    override suspend fun getPromoCode(bonusId: String): PromoCodeEntity {
        // A missing brand settings object or a null flag counts as not enabled, so the first promo
        // code endpoint is used.
        return if (settingsRepository.getSettings().brandSettings?.isBonusVersion2Enabled != true) {
            val response = bonusService.activatePromoCode(ActivatePromoCodeRequest(bonusId))
            PromoCodeMapper().map(response)
        } else {
            val response = bonusService.activatePromoCodeV2(ActivatePromoCodeV2Request(bonusId))
            PromoCodeV2Mapper().map(response)
        }
    }

    /**
     * Success carries true, and failure carries the raw error body text, which may be null.
     * Network exceptions are not caught here and reach the caller.
     */
    override suspend fun unlinkBonus(bonus: BonusEntity): Result2<Boolean> {
        val response = bonusService.cancelBonusCampaign(bonus.id.toLong())
        return if (response.isSuccessful) {
            Result2.Success(true)
        } else {
            Result2.Error(APIError(response.errorBody()?.string()))
        }
    }

    override suspend fun persistBonus(bonus: BonusEntity): Result2<Boolean> {
        val response = bonusService.activateBonusCampaign(bonus.id.toLong())
        return if (response.isSuccessful) {
            Result2.Success(true)
        } else {
            Result2.Error(APIError(response.errorBody()?.string()))
        }
    }

    /**
     * Always returns Success. A null response or a response without a bonus gives Success(null),
     * never an error.
     */
    override suspend fun getAttachedBonus(bonusId: Int): Result2<BonusEntity?> {
        val response = bonusService.getAttachedBonusInfo(bonusId)
        return Result2.Success(response?.bonus)
    }

    /**
     * Declines by calling the resume endpoint with the bonus id.
     */
    override suspend fun declineBonus(bonus: BonusEntity): Result2<Boolean> {
        val response = bonusService.resumeBonus(bonus.id.toLong())
        return if (response.isSuccessful) {
            Result2.Success(true)
        } else {
            Result2.Error(APIError(response.errorBody()?.string()))
        }
    }

    /**
     * Dismisses by calling the pause endpoint with the bonus id.
     */
    override suspend fun dismissBonus(bonus: BonusEntity): Result2<Boolean> {
        val response = bonusService.pauseBonus(bonus.id.toLong())
        return if (response.isSuccessful) {
            Result2.Success(true)
        } else {
            Result2.Error(APIError(response.errorBody()?.string()))
        }
    }

    /**
     * Paging calls the factory lambda for each new generation after invalidation, so every refresh
     * gets a fresh paging source.
     */
    override fun getFilteredBonuses(params: GalveTraFilterParams, currencyShortName: String) =
        Pager(
            config = PagingConfig(
                pageSize = 12,
                prefetchDistance = 12
            ),
            pagingSourceFactory = { createPagingSource(currencyShortName, params) }
        )

    override fun getBonusesByFilterV2(bonusFilterV2Params: BonusFilterV2Params) =
        Pager(
            config = PagingConfig(
                pageSize = 12,
                prefetchDistance = 12
            ),
            pagingSourceFactory = { createPagingSourceCampaignProducts(bonusFilterV2Params) }
        )

    /**
     * This is the only pager whose source updates familyEnabledMap. Its requests use the source's
     * own page size of 100, not this config's 12.
     */
    override fun searchBonuses(bonusFilter: BonusFilterParams, currencyShortName: String) =
        Pager(
            config = PagingConfig(
                pageSize = 12,
                prefetchDistance = 12
            ),
            pagingSourceFactory = { createCampaignPagingSource(bonusFilter) }
        )

    override fun getGalveTraV2(params: GalveTraFilterV2Params) =
        Pager(
            config = PagingConfig(
                pageSize = 12,
                prefetchDistance = 12
            ),
            pagingSourceFactory = { createPagingSourceV2Filtered(params) }
        )

    /**
     * Loads 24 games per page, while prefetch still triggers 12 items before the end.
     */
    override fun getBonusGamesPagerByType(
        bonusId: Long,
        bonusType: BonusUIType,
        query: String?
    ) = Pager(
        config = PagingConfig(
            pageSize = 24,
            prefetchDistance = 12
        ),
        pagingSourceFactory = { createGamesPagingSource(bonusId, bonusType, query) },
    )

    /**
     * Paging supplies the page and count on each load, and they are forwarded with id as the
     * client campaign id and bonusId as the campaign id.
     */
    override fun getBonusGamesPager(
        id: Long,
        bonusId: Long,
        query: String?
    ) = Pager(
        config = PagingConfig(
            pageSize = 30,
            prefetchDistance = 12
        ),
        pagingSourceFactory = {
            CampaignProductsPagingSource { page, count ->
                bonusService.getClientBonusCampaignProducts(
                    clientBonusCampaignId = id,
                    bonusCampaignId = bonusId,
                    page = page,
                    takeCount = count,
                    text = query,
                )
            }
        }
    )

    /**
     * Details are fetched by bonus.id, but the games list is fetched by bonus.bonusId.
     */
    override suspend fun loadBonusDetails(bonus: BonusEntity): BonusDetailsEntity {
        val details = bonusService.getBonusItemDetails(bonusId = bonus.id)

        val mappedBonus = BonusMapper().mapBonus(from = details)

        // Games are only listed for bonuses that are not valid for all games
        val gameResult = if (details.isAllGames == false) {
            // Only an explicit false triggers the games request. A null isAllGames takes the else
            // branch and yields zero games.
            fetchGamesWithCount(bonus.bonusId, bonus.type)
        } else Pair(0, emptyList())

        return BonusDetailsEntity(
            bonus = mappedBonus,
            gamesCount = gameResult.first,
            games = gameResult.second
        )
    }

    /**
     * Campaign products are fetched whether the details call succeeds or fails. Exceptions from
     * either request are not caught here.
     */
    override suspend fun getBonusDetails(bonus: BonusEntity, currencyShortName: String): BonusDetailsEntity {
        val response = bonusService.getBonusCampaignDetails(bonus.id.toLong())
        if (response.isSuccessful) {
            // A successful response with no body falls back to the bonus passed in.
            val mappedBonus = response.body()?.toBonusEntity(currencyShortName = currencyShortName) ?: bonus

            val gameItems = fetchCampaignProducts(bonusId = bonus.id, bonusIdSecond = bonus.bonusId)
            // The game count comes from gamesCountV1 on the bonus, not from the size of the
            // fetched list.
            return BonusDetailsEntity(
                bonus = mappedBonus,
                gamesCount = mappedBonus.gamesCountV1,
                games = gameItems
            )
        }

        val gameItems = fetchCampaignProducts(bonusId = bonus.id, bonusIdSecond = bonus.bonusId)
        return BonusDetailsEntity(
            bonus = bonus,
            gamesCount = bonus.gamesCountV1,
            games = gameItems
        )
    }

    /**
     * The All and default filter values become null so that no filter is sent. The trigger and
     * status are sent as enum ordinals, so reordering those enum constants changes what the server
     * receives. The family filter is always null here.
     */
    private fun createPagingSource(currencyShortName: String, params: GalveTraFilterParams) =
        GalveTraPagingSource(
            currencyShortName = currencyShortName,
            apiCall = { page, count ->
                bonusService.getGalveTra(
                    bonusFamily = null,
                    bonusType = params.bonusType.takeIf { it != BonusTypeAlt.All }?.type,
                    triggerType = params.trigger.takeIf { it != BonusTriggerType.default }?.ordinal,
                    status = params.status.takeIf { it != BonusStatus.All }?.ordinal,
                    fromDate = params.formatFromDate,
                    toDate = params.formatToDate,
                    pageId = page,
                    takeCount = count
                )
            }
        )

    /**
     * The enum constant's name is sent as the product type, so renaming a BonusFamily constant
     * changes the request.
     */
    private fun createCampaignPagingSource(bonusFilter: BonusFilterParams) =
        BonusCampaignPagingSource(
            params = bonusFilter,
            apiCall = { page, pageSize ->
                bonusService.getClientBonusCampaigns(
                    productType = bonusFilter.family.name,
                    page = page,
                    top = pageSize
                )
            })

    /**
     * Lists the user's bonuses for the chosen category through the second bonus API.
     */
    private fun createPagingSourceCampaignProducts(bonusFilterV2Params: BonusFilterV2Params) =
        BonusPagingSource(
            apiCall = { page, count ->
                bonusService.getUserBonusesV2(
                    status = bonusFilterV2Params.category.category,
                    pageNumber = page,
                    pageSize = count
                )
            })

    /**
     * Unknown bonus type and All status are sent as null, which leaves that filter off.
     */
    private fun createPagingSourceV2Filtered(params: GalveTraFilterV2Params) =
        PlayerBonusesPagingSource(
            apiCall = { page, count ->
                bonusService.getUserGalveTraV2(
                    bonusType = params.bonusType.takeIf { it != BonusTypeV2.Unknown }?.type,
                    status = params.status.takeIf { it != BonusStatus.All }?.ordinal,
                    pageNumber = page,
                    pageSize = count,
                    dateFrom = params.formatFromDate,
                    dateTo = params.formatToDate,
                )
            })

    private fun createGamesPagingSource(bonusId: Long, bonusType: BonusUIType, query: String?) =
        BonusGamesPagingSource(
            bonusType = bonusType,
            apiCall = { page, pageSize ->
                bonusService.getUserBonusGamesV2(
                    bonusId = bonusId,
                    text = query,
                    pageNumber = page,
                    pageSize = pageSize
                )
            }
        )

    /**
     * Calls without paging arguments and maps every entry. The currency is resolved again for each
     * entry, and null entries give an empty list.
     */
    private suspend fun fetchCampaignProducts(bonusId: Long, bonusIdSecond: Long) =
        bonusService.getClientBonusCampaignProducts(clientBonusCampaignId = bonusId, bonusCampaignId = bonusIdSecond)
            .entries?.map { it.toProductEntity(resolveCurrency()) } ?: emptyList()

    /**
     * Requests only the first 10 games. The count comes from the response's gameCount, not from
     * the size of the list.
     */
    private suspend fun fetchGamesWithCount(bonusId: Long, type: BonusUIType) =
        bonusService.getUserBonusGamesV2(bonusId = bonusId, pageSize = 10).let { response ->
            Pair(
                response.gameCount,
                response.entries?.let { BonusGameMapper(type).mapAll(it) }.orEmpty()
            )
        }

    /**
     * Uses the current user's currency and falls back to the build-time currency when no user
     * value is present.
     */
    private fun resolveCurrency() = sharedLiveData.value?.currencyShortName
        ?: BuildConfigApp.CURRENCY_ID

    /**
     * Declared inner so that load can write familyEnabledMap and call resolveCurrency on the
     * enclosing repository. Pages are 1-based.
     */
    private inner class BonusCampaignPagingSource(
        private val params: BonusFilterParams,
        private val pageSize: Int = 100,
        private val apiCall: suspend (page: Int, pageSize: Int) -> BonusCampaignResponse,
    ) : PagingSource<Int, BonusEntity>() {

        override fun getRefreshKey(
            state: PagingState<Int, BonusEntity>,
        ): Int? = state.anchorPosition?.let { position ->
            val page = state.closestPageToPosition(position)
            // Keeps the page around the anchor on refresh. For example, an anchor page with
            // prevKey 2 gives 3, and a first page with prevKey null and nextKey 2 gives 1.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BonusEntity> = try {
            val page = params.key ?: 1
            // Uses this source's fixed pageSize and ignores the load size that Paging requests.
            val response = apiCall(page, pageSize)
            // sortedWith is stable, so the second sort decides the main order and the first breaks
            // ties. For example, inactive A, paused P and active C become P, A, C after the first
            // sort and then C, P, A.
            val bonuses = response.entries?.map { it.toBonusEntity(resolveCurrency()) }.orEmpty()
                .sortedWith(PriorityComparator())
                .sortedWith(ActiveFirstComparator())

            // Paging stops when a page is empty or the server reports no further page.
            val isFinished = bonuses.isEmpty() || response.entries?.size.intOrZero() == 0 || !response.hasNext
            // The load argument shadows params, so this.params is needed to reach the filter's
            // family.
            if (bonuses.isNotEmpty()) familyEnabledMap[this.params.family] = bonuses.any { it.isActive() }
            // For example, page 3 with hasNext true gets prevKey 2 and nextKey 4. Page 1 has no
            // previous key.
            LoadResult.Page(
                data = bonuses,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (isFinished) null else page + 1
            )
        } catch (exception: IOException) {
            // Only IOException and HttpException become a paging error. Any other exception
            // propagates out of load.
            PagingErrorFactory.createError()
        } catch (exception: HttpException) {
            PagingErrorFactory.createError()
        }

        inner class PriorityComparator : Comparator<BonusEntity> {
            /**
             * Arguments are reversed so that true sorts before false, which puts paused bonuses
             * first.
             */
            override fun compare(a: BonusEntity, b: BonusEntity): Int =
                compareValues(b.isPaused(), a.isPaused())
        }

        inner class ActiveFirstComparator : Comparator<BonusEntity> {
            /**
             * Arguments are reversed so that active bonuses come before inactive ones.
             */
            override fun compare(a: BonusEntity, b: BonusEntity): Int =
                compareValues(b.isActive(), a.isActive())
        }
    }
}
