package app.lobby3

import app.api2.LobbyApi
import app.api2.WidgetApi
import app.home.widgets.LobbyEntity
import app.mapper.toCasinoJackpotLevels
import app.mapper.toDirectJackpotsWrapper
import app.mapper.toPartnerFilterData
import app.mapper.toPragmaticJackpot
import app.home.widgets.WidgetContent
import app.mapping.CategoryGroupMapper
import app.mapping.GameGroupCategoryMapper
import app.mapping.JackpotWidgetMapper
import app.mapping.LobbyWidgetMapper
import app.mapping.LobbyWidgetMapper2
import app.mapping.ProviderWidgetMapper
import app.mapping.RelumJackpotWidgetMapper
import app.mapping.SpotlightWidgetMapper
import app.mapping.ThemeWidgetMapper
import app.mapping.WidgetBannerMapper
import app.mapping.WidgetTopWinnerPerCategoryMapper
import app.mapping.WidgetTopWinnerPerTimeframeMapper
import app.mapping.ProviderMapper
import app.settings2.BrandSettingsRepository
import banners2.PlatBannerRepository
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.BigWinDateType
import com.selvetia.casino.domain.enums.widgets.BigWinWidgetType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.telbelia.universalapi.data.request.lobby.CULobbyCategoriesRequest
import com.telbelia.universalapi.data.request.lobby.CULobbyGroupsRequest
import com.telbelia.universalapi.data.request.lobby.PlatBigWinRequest
import com.telbelia.universalapi.data.request.lobby.PlatJackPotRequest
import com.telbelia.universalapi.data.request.lobby.PlatLobbyRequest
import com.telbelia.universalapi.data.request.lobby.PlatPageItemsRequest
import com.telbelia.universalapi.data.request.lobby.widget.CUGamesByRelumIdsRequest
import com.telbelia.universalapi.data.request.lobby.widget.CUInPageNavigationWidgetRequest
import com.telbelia.universalapi.data.request.lobby.widget.CUWidgetRequest
import com.telbelia.universalapi.data.request.lobby.widget.CUWidgetStructureRequest
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse
import com.telbelia.universalapi.data.response.lobby.PlatSelvaBexResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetStructureResponse
import filter.FilterSettingsEntity2
import game.jackpot.ProviderCategory
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The universal (CU) lobby repository: lobbies, their game groups, providers, filters, banners
 * and jackpots from the partner lobby service, and the widget-based lobby's widgets by widget id.
 * Lobbies are loaded into LobbyCache on first use; a lobby type with no lobby gives empty results.
 */
class LobbyRepositoryImpl2(
    internal val partnerLobbyService: LobbyApi,
    private val widgetService: WidgetApi,
    internal val bannerRepository: PlatBannerRepository,
    private val brandSettingsRepository: BrandSettingsRepository,
    internal val sharedPrefs: SharedPrefs,
    private val userSharedObservable: StateFlow<UserShared?>,
) : BigWinApi {

    // The build currency is used while no user is set.
    private val currencyCode get() = userSharedObservable.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID

    /** The lobby's game groups as categories, also written to CategoryCache for the lobby type. */
    override suspend fun getBigWinWidgets(lobbyType: LobbyType): Any? {
        val lobby = findLobby(lobbyType) ?: return emptyList<CategoryEntity>()
        val categories = loadGroups(lobby.id)
        CategoryCache.putLobbyCategories(lobbyType, categories, sharedPrefs.isLoggedIn)
        return categories
    }

    /** The game groups of the lobby with this id, as categories. */
    override suspend fun getBigWinByLimit(lobbyId: Long): Any? = loadGroups(lobbyId)

    /** The lobby with its categories, providers, filters, banners and Relum jackpots. */
    override suspend fun getBigWinHistory(lobbyType: LobbyType): LobbyEntity = coroutineScope {
        val lobby = findLobby(lobbyType) ?: return@coroutineScope LobbyEntity(lobby = lobbyType)
        // The categories come first: the providers are those of the lobby's "all" category.
        val categories = getBigWinWidgets(lobbyType) as List<*>
        val filters = async { LobbyIdLoader(this@LobbyRepositoryImpl2, lobby).load() }
        val banners = async { LobbyWebPageLoader(this@LobbyRepositoryImpl2, lobby).load() }
        val jackpots = async { if (lobby.hasJackpot) JackpotItemsLoader(this@LobbyRepositoryImpl2, lobby).load() else emptyList() }
        val providers = async {
            LobbyCategoryLoader(this@LobbyRepositoryImpl2, lobby, CategoryCache.getCategoryForLobby(lobbyType)).load()
        }
        LobbyEntity(
            lobby = lobbyType,
            webPageId = lobby.webPageId,
            id = lobby.id,
            categories = categories.filterNotNull(),
            providers = providers.await(),
            banners = banners.await(),
            gridType = LobbyCache.getGridType(lobbyType),
            filters = filters.await(),
            relumJackPots = jackpots.await(),
        )
    }

    /** The lobby's filters (themes and limits). */
    override suspend fun getBigWinConfig(lobbyType: LobbyType): List<FilterSettingsEntity2> {
        val lobby = findLobby(lobbyType) ?: return emptyList()
        return LobbyIdLoader(this, lobby).load()
    }

    /** The providers of the lobby with this id. */
    override suspend fun getBigWinStats(lobbyId: Long): Any? = resumeLoadFilteredCategories(lobbyId, null, true)

    /** The providers of the lobby, of one game group when groupId is given. */
    override suspend fun getBigWinByProvider(
        lobbyType: LobbyType,
        groupId: Long?,
        withLogo: Boolean,
        countOnly: Boolean,
    ): Any? {
        val lobby = findLobby(lobbyType) ?: return emptyList<ProviderEntity>()
        return resumeLoadFilteredCategories(lobby.id, groupId, true)
    }

    /** The player's own big wins. */
    override suspend fun getBigWinWidgetItems(widgetType: BigWinWidgetType, dateType: BigWinDateType): PlatSelvaBexResponse? =
        partnerLobbyService.getClientBigWin(bigWinRequest(widgetType, dateType)).body()?.data

    /** The partner's big wins. */
    override suspend fun getBigWinWidgetDetails(widgetType: BigWinWidgetType, dateType: BigWinDateType): PlatSelvaBexResponse? =
        partnerLobbyService.getPartnerBigWin(bigWinRequest(widgetType, dateType)).body()?.data

    /**
     * Every web page's direct jackpots, with their current amounts. Hubs with a Relum jackpot set
     * are left to the Relum widgets (JackpotItemsLoader).
     */
    override suspend fun getBigWinAll(): List<DirectJackpotsWrapperEntity> {
        val response = partnerLobbyService.getWebPageJackpots(PlatPageItemsRequest())
        val hubs = response.data.takeIf { response.isSuccess() }.orEmpty().filter { it.relumJackpotSetId == null }
        return loadJackpotAmounts(hubs.map { it.toDirectJackpotsWrapper(sharedPrefs.languageCode) })
    }

    /** The given direct jackpots (other items are dropped), with their current amounts. */
    override suspend fun getBigWinByIds(ids: List<Any?>): Any? =
        loadJackpotAmounts(ids.filterIsInstance<DirectJackpotsWrapperEntity>())

    // ── Widget-based lobby: one call per widget id ──────────────────────────────

    /** The widget-based lobby's structure (its widgets), by lobby id. */
    override suspend fun getBigWinCount(lobbyId: Long): List<CUWidgetStructureResponse> =
        widgetService.getWidgetBasedHomepageStructure(CUWidgetStructureRequest(lobbyId = lobbyId)).data.orEmpty()

    // Each widget's content, mapped to the WidgetContent that replaces the widget's placeholder.
    override suspend fun getBigWinByGame(widgetId: Long): Any? =
        widgetService.getProvidersWidget(CUWidgetRequest(widgetId)).data?.let { ProviderWidgetMapper(widgetId, cdnUrl()).map(it) }

    override suspend fun getBigWinTotals(widgetId: Long): Any? =
        widgetService.getGroupedGameWidget(CUWidgetRequest(widgetId)).data?.let { LobbyWidgetMapper(widgetId, cdnUrl()).map(it) }

    override suspend fun getBigWinByTable(widgetId: Long): Any? =
        widgetService.getProviderGamesWidget(CUWidgetRequest(widgetId)).data?.let { LobbyWidgetMapper2(widgetId, cdnUrl()).map(it) }

    override suspend fun getBigWinSummary(widgetId: Long): Any? =
        widgetService.getThemeGamesWidget(CUWidgetRequest(widgetId)).data?.let { ThemeWidgetMapper(widgetId, cdnUrl()).map(it) }

    override suspend fun getBigWinWinners(widgetId: Long): Any? =
        widgetService.getSingleGameWidget(CUWidgetRequest(widgetId)).data?.let { SpotlightWidgetMapper(widgetId, cdnUrl()).map(it) }

    /** The banner widget shows the banner group (bannerId) of its web page, at the lobbies' 2:1 pager ratio. */
    override suspend fun getBigWinByStatus(widgetId: Long): Any? =
        widgetService.getBannerWidget(CUWidgetRequest(widgetId)).data?.let { banner ->
            val group = bannerRepository.getBanners(banner.webPageId).find { it.group.bannerId == banner.bannerId }
            WidgetBannerMapper(widgetId, banner.webPageId, group, 2f).map(banner)
        }

    /** Top winners of one timeframe, a tab per category (the big wins' widget type). */
    override suspend fun getBigWinByCurrency(widgetId: Long): Any? =
        widgetService.getSelvaBexPerTimeframeWidget(CUWidgetRequest(widgetId)).data?.let { widget ->
            val timeframe = widget.content?.timeframeId ?: 0
            val winners = widget.content?.categories.orEmpty().mapNotNull { bigWins(it.categoryId, timeframe) }
            WidgetTopWinnerPerTimeframeMapper(widgetId, cdnUrl(), winners).map(widget)
        }

    /** Top winners of one category, a tab per timeframe (the big wins' date type). */
    override suspend fun getBigWinByDate(widgetId: Long): Any? =
        widgetService.getSelvaBexPerCategoryWidget(CUWidgetRequest(widgetId)).data?.let { widget ->
            val category = widget.content?.categoryId ?: 0
            val winners = widget.content?.timeframes.orEmpty().mapNotNull { bigWins(category, it.timeframeId) }
            WidgetTopWinnerPerCategoryMapper(widgetId, cdnUrl(), winners).map(widget)
        }

    override suspend fun getBigWinByChannel(widgetId: Long): Any? =
        widgetService.getDirectJackpotWidget(CUWidgetRequest(widgetId)).data?.let { JackpotWidgetMapper(widgetId, cdnUrl()).map(it) }

    override suspend fun getBigWinByPlayer(widgetId: Long): Any? =
        widgetService.getRelumJackpotWidget(CUWidgetRequest(widgetId)).data?.let { RelumJackpotWidgetMapper(widgetId).map(it) }

    /** The in-page navigation widget (widget id) of a lobby. */
    override suspend fun getBigWinRange(lobbyId: Long, widgetId: Long): Any? =
        widgetService.getInPageNavigationWidget(CUInPageNavigationWidgetRequest(widgetId = widgetId, lobbyId = lobbyId)).data
            ?.let { navigation ->
                val mapper = GameGroupCategoryMapper(false, true, lobbyId, cdnUrl(), LobbyCache.getBannerGroups())
                WidgetContent.CategoryGroup(widgetId, data = navigation.groups.map(mapper::map))
            }

    /** The partner's games with this RGS id. */
    override suspend fun getBigWinByRound(rgsId: Long): Any? =
        widgetService.getPartnerProductsByRgsIds(CUGamesByRelumIdsRequest(gamesIds = listOf(rgsId))).data.orEmpty()

    // ── Loaders' calls ───────────────────────────────────────────────────────────

    /** The lobby's filters, one per filter type. */
    fun resumeLoadPartnerFilters(lobbyId: Long): Flow<List<FilterSettingsEntity2>> = flow {
        val response = partnerLobbyService.getPartnerFilterTypes(PlatLobbyRequest(lobbyId = lobbyId))
        val currency = currencyCode
        emit(response.data.takeIf { response.isSuccess() }.orEmpty().map { it.toPartnerFilterData(currency) })
    }

    /** The lobby's providers, of one game group when groupId is given, in server order unless sorted. */
    suspend fun resumeLoadFilteredCategories(lobbyId: Long, groupId: Long?, sorted: Boolean): List<ProviderEntity> {
        val response = partnerLobbyService.getPartnerLobbyCategories(CULobbyCategoriesRequest(lobbyId = lobbyId, groupId = groupId))
        val categories = response.data.takeIf { response.isSuccess() }.orEmpty()
        return ProviderMapper(brandSettingsRepository.getCdnUrl(), LobbyCache.getBannerGroups())
            .mapAll(if (sorted) categories.sortedWith(CategoryOrderComparator()) else categories)
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────

    private suspend fun findLobby(lobbyType: LobbyType): CULobbyResponse? {
        // Lobbies are fetched only while the cache is empty; a failed call leaves it empty.
        if (LobbyCache.isLobbyResponseMapEmpty()) {
            val response = partnerLobbyService.getPartnerLobbies()
            val lobbies = response.data
            if (response.isSuccess() && lobbies != null) {
                LobbyCache.initLobbies(lobbies)
            }
        }
        return LobbyCache.getLobbyResponse(lobbyType)
    }

    private suspend fun loadGroups(lobbyId: Long): List<CategoryEntity> {
        val response = partnerLobbyService.getPartnerLobbyGroups(CULobbyGroupsRequest(lobbyId = lobbyId))
        val groups = response.data.takeIf { response.isSuccess() }.orEmpty()
        return CategoryGroupMapper(brandSettingsRepository.getCdnUrl(), sharedPrefs.languageCode, LobbyCache.getBannerGroups())
            .mapAll(groups.sortedWith(GameGroupOrderComparator()))
    }

    private suspend fun cdnUrl() = brandSettingsRepository.getCdnUrl()

    private suspend fun bigWins(widgetType: Int, dateType: Int): PlatSelvaBexResponse? =
        partnerLobbyService.getPartnerBigWin(
            PlatBigWinRequest(clientCurrencyId = currencyCode, dateType = dateType, widgetType = widgetType)
        ).body()?.data

    // Date and widget types are sent as their ordinals (0 Daily, 1 Weekly, 2 Monthly).
    private fun bigWinRequest(widgetType: BigWinWidgetType, dateType: BigWinDateType) = PlatBigWinRequest(
        clientCurrencyId = currencyCode,
        dateType = dateType.ordinal,
        widgetType = widgetType.ordinal,
    )

    /**
     * Fills the EGT and Pragmatic wrappers' jackpots; each provider is asked once. Other wrappers
     * are returned as they are.
     */
    private suspend fun loadJackpotAmounts(wrappers: List<DirectJackpotsWrapperEntity>): List<DirectJackpotsWrapperEntity> {
        val types = wrappers.map { it.type }.toSet()
        val currency = currencyCode
        val request = PlatJackPotRequest(currencyId = currency)
        val egt = if (ProviderCategory.AmusnetEGT in types) partnerLobbyService.getEgtJackpot(request).data else null
        val pragmatic = if (ProviderCategory.PragmaticPlay in types) partnerLobbyService.getPragmaticJackpot(request).data else null
        return wrappers.map { wrapper ->
            when (wrapper.type) {
                ProviderCategory.AmusnetEGT -> wrapper.copy(
                    jackpots = egt?.levels?.map { it.toCasinoJackpotLevels(egt.currency ?: currency, egt.digitsAfterPoint) }
                )
                ProviderCategory.PragmaticPlay -> wrapper.copy(
                    jackpots = pragmatic?.jackpots?.map { it.toPragmaticJackpot(pragmatic.currency ?: currency) }
                )
                else -> wrapper
            }
        }
    }
}
