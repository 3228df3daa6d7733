/*
 * Builds the landing screen as a growing list of layout entries and keeps jackpot caches refreshed
 * in the background. landingFlow first makes sure the lobby cache is filled, then fetches the web
 * pages and, one page at a time, loads that page's items, widgets, banners and lobby groups. It
 * combines them into layouts that are appended to one shared list, which starts with a countdown
 * and a stories entry. Each page's result is emitted as a LandingState wrapping that same list.
 * loadLandingLayouts separately polls jackpots on a five-second ticker and mirrors the sport
 * jackpot stream into JackpotCache.
 */
package app.landing

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import banners2.BannerRepository
import casino.banners.BannerWrapper
import app.lobby3.LobbyCache
import com.selvetia.casino.domain.enums.LandingLayout
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.PlatLandingWidgetType
import com.selvetia.casino.domain.enums.widgets.PlatLobbyItemType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.telbelia.universalapi.data.request.lobby.CUFeaturedMenuRequest
import com.telbelia.universalapi.data.request.lobby.PlatPageItemsRequest
import com.telbelia.universalapi.data.response.lobby.CUFeaturedMenuResponse
import config.AppConfigHolder
import app.common.CurrencySymbols
import app.util4.orZero
import featured.FeaturedProductEntity
import filter.FilterGameParams
import app.flags4.FlavorHelper
import app.jackpot.cache.JackpotCache
import lobby.JackpotsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landing.LandingItemTypeEntity
import landing.LandingLayoutProperties
import landing.LandingState
import landing.LandingWidgetEntity
import app.api2.LobbyApi
import app.data.merge.SuspendMerger
import app.mapper.toDirectJackpotsWrapper
import app.mapper.toFeaturedEntryFromLobby
import app.mapper.toLandingWidget
import app.mapper.toLobbyGroup
import app.mapper.toLobbyItem
import app.casino.api.CategoryLocalSource
import game.jackpot.ProviderCategory
import app.settings2.BrandSettingsRepository
import app.uniqueid.SessionFactory
import app.theme.ThemeWrapper
import app.home.widgets.LobbyItemProperties
import app.home.widgets.WidgetContent

/**
 * Implements LandingSource by turning lobby API responses into LandingLayout entries. Games come
 * from the category source, banners from the banner repository, and jackpots and visibility data
 * from the remaining collaborators.
 */
internal class LandingRepository(
    private val _productRepository: CategoryLocalSource,
    private val cuBannerRepository: BannerRepository,
    private val cuPartnerLobbyService: LobbyApi,
    private val _getSportJackPots: SessionFactory,
    private val brandSettingsRepo: BrandSettingsRepository,
    private val sharedPrefs: SharedPrefs,
    private val userShared: StateFlow<UserShared?>,
    private val _getJackPots: JackpotsRepository,
    private val _coroutineScope: CoroutineScope,
    private val flavourHelper: FlavorHelper,
    private val locationRestrictionRepo: SuspendMerger,
) : LandingSource {

    /**
     * Created on first access, so the default entries exist before any page adds to them; every
     * method of this class reads and appends through landingLayouts.
     */
    private val landingLayoutsState: Lazy<MutableList<LandingLayout<*>>> = lazy { defaultLandingLayouts() }

    override suspend fun loadLandingLayouts() {
        // collectLanding suspends for as long as its ticker keeps emitting, so
        // collectSportJackpots is reached only after that collection returns.
        collectLanding()
        collectSportJackpots()
    }

    override fun landingFlow(): Flow<LandingState> = flow {

        // Fills the lobby cache before any lobby group is processed, because loadGroupGames looks
        // up lobbies through properties.findLobbyResponse().
        refreshMainLanding()

        val webPageResponse = cuPartnerLobbyService.getWebPages()

        if (!webPageResponse.isSuccess() || webPageResponse.data.isNullOrEmpty()) {
            // On a failed or empty page list the flow emits once, with only the layouts already in
            // the list, such as the countdown and stories defaults.
            emit(LandingState(landingLayouts))
            return@flow
        }

        // Pages are handled in order: collect below suspends until the combined flow for one page
        // completes, so the next page starts only afterwards.
        webPageResponse.data?.forEach { pageResponse ->
            val pageId = pageResponse.id

            // Each of the four source flows emits a single list, and catch swaps any failure for
            // an empty list, so combine still produces one emission per page even when a request
            // throws.
            val pagesFlow = getPages(pageId).catch {
                emit(emptyList())
            }

            val widgetsFlow = getWidgets(pageId).catch {
                emit(emptyList())
            }

            val bannersFlow = getBanners().catch {
                emit(emptyList())
            }

            val lobbyGroupsFlow = getLandingLobbyGroups(pageId).catch {
                emit(emptyList())
            }

            // combine waits until all four flows have emitted once, so each page's layouts are
            // built from a complete set of items, widgets, banners and groups.
            combine(
                flow = pagesFlow,
                flow2 = widgetsFlow,
                flow3 = bannersFlow,
                flow4 = lobbyGroupsFlow
            ) { pageItems, widgets, banners, groups ->
                pageItems.forEach { pageItem ->
                    when (pageItem.itemType) {

                        // A page item flagged showLoggedIn matches nothing for a guest, so the
                        // null banner adds no layout.
                        PlatLobbyItemType.Banner -> {
                            val matchingBanner = banners.firstOrNull { banner ->
                                (!pageItem.showLoggedIn || isLoggedIn) && banner.group.bannerId == pageItem.id
                            }
                            addBannerLayout(matchingBanner)
                        }

                        PlatLobbyItemType.Widget -> {
                            val matchingWidget = widgets.firstOrNull { widget ->
                                (!pageItem.showLoggedIn || isLoggedIn) && widget.id == pageItem.id
                            }
                            matchingWidget?.let { widget -> addWidgetLayout(widget, pageId) }
                        }

                        // Every lobby group with the item's id is added, or none when the item is
                        // hidden from a guest.
                        PlatLobbyItemType.LobbyGroup -> {
                            addGameGroups(groups.filterWidgetsForType(pageItem))
                        }

                        PlatLobbyItemType.JackPot -> {
                            // Direct jackpots go into JackpotCache, while Relum jackpots become
                            // separate layouts keyed by widget id.
                            loadJackpotGroups(pageId).let { (relumGroups, directGroups) ->
                                withContext(Dispatchers.Main) {
                                    // The cache update runs on the main dispatcher, the same way
                                    // collectSportJackpots writes its sport jackpots.
                                    JackpotCache.updateJackpots(directGroups.toMutableList())
                                }

                                // A sport-category direct jackpot starts a background collection
                                // of the sport jackpot stream, which is launched again each time
                                // such a page item is processed.
                                if (directGroups.find { it.type == ProviderCategory.Sport } != null) {
                                    launchSessionObserver()
                                }

                                landingLayouts.add(
                                    LandingLayout.JackPot(
                                        data = LandingLayoutProperties(
                                            data = JackpotCache.getJackpotState(),
                                        ),
                                        pageItemId = pageItem.id
                                    )
                                )

                                relumGroups.forEach { item ->
                                    if (landingLayouts.any { it is LandingLayout.RelumJackPot && it.pageWidgetId == item.id }) {
                                        return@forEach
                                    }
                                    landingLayouts.add(
                                        LandingLayout.RelumJackPot(
                                            data = LandingLayoutProperties(
                                                data = JackpotCache.getRelumJackpots().value[item.id],
                                            ),
                                            setId = item.setId,
                                            pageWidgetId = item.id
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Wraps the shared list instance, so a later page's emission also carries every
                // layout added by earlier pages.
                LandingState(landingLayouts)
            }.collect {
                emit(it)
            }
        }
    }

    /**
     * Read from preferences on each access, so a language change is picked up by the next request.
     */
    private val languageCode: String get() = sharedPrefs.languageCode

    private val landingLayouts: MutableList<LandingLayout<*>> by landingLayoutsState

    private fun defaultLandingLayouts(): SnapshotStateList<LandingLayout<*>> {
        return mutableStateListOf(
            LandingLayout.CountDown(),
            LandingLayout.Stories(),
        )
    }

    /**
     * Evaluated each time it is read, so visibility uses the user state current when a page is
     * combined.
     */
    private val isLoggedIn: Boolean get() = userShared.value != null

    /**
     * The first filter depends only on the page item, so it keeps either every entry or none; the
     * second keeps only entries whose id equals the page item id.
     */
    private fun List<LobbyItemProperties>.filterWidgetsForType(item: LandingItemTypeEntity): List<LobbyItemProperties> =
        this
            .filter { lobbyItem ->
                !item.showLoggedIn || isLoggedIn
            }
            .filter { lobbyItem ->
                lobbyItem.id == item.id
            }

    /**
     * Returns null for a missing wrapper or a group with no banners, so an empty banner group
     * never produces a layout.
     */
    private fun createBannerLayout(wrapper: BannerWrapper?): LandingLayout.Banner? {

        val group = wrapper ?: return null

        return group.banners
            .takeIf { banners -> banners.isNotEmpty() }
            ?.let {
                LandingLayout.Banner(
                    data = LandingLayoutProperties(
                        id = group.group.bannerId,
                        data = it,
                        platLobbyItemType = PlatLobbyItemType.Banner
                    ),
                    bannerType = group.group.bannerType.getByBannerType(flavourHelper.getStandardBannerAspectRatio())
                )
            }
    }

    private fun launchSessionObserver() {
        // Runs in the injected scope, so the collection outlives the current landing flow
        // collection.
        _coroutineScope.launch {
            collectSportJackpots()
        }
    }

    // Keeps the sport jackpots cache in sync with the shared sport jackpot stream.
    private suspend fun collectSportJackpots() {
        _getSportJackPots.createSession(
            AppConfigHolder.getInstance().materialType,
            ThemeWrapper.isDarkMode,
            CurrencySymbols.getCurrencyCode()
        ).collect { response ->
            withContext(Dispatchers.Main) {
                // A failed result is passed as null via getOrNull.
                JackpotCache.replaceSportJackpots(response.getOrNull())
            }
        }
    }

    private suspend fun getBanners(): Flow<List<BannerWrapper>> =
        flow { emit(cuBannerRepository.getBanners(LobbyType.Main.id)) }

    private fun addBannerLayout(wrapper: BannerWrapper?) {

        val layout = wrapper
            ?.let {
                createBannerLayout(it)
            }

        layout?.let {

            landingLayouts.add(it)
        }
    }

    /**
     * Splits the page jackpots by Relum set id: for set ids 3, null and 0, orZero turns null into
     * 0, so only the entry with set id 3 becomes Relum and the other two are direct.
     */
    private suspend fun loadJackpotGroups(pageId: Int): Pair<List<WidgetContent.RelumJackpots>, List<DirectJackpotsWrapperEntity>> {
        val webPageLobbyGroupsResponse = cuPartnerLobbyService.getWebPageJackpots(
            PlatPageItemsRequest(pageId = pageId)
        )

        // A failed response yields two empty lists, so the caller still adds a JackPot layout but
        // no Relum layouts.
        return if (!webPageLobbyGroupsResponse.isSuccess())
            emptyList<WidgetContent.RelumJackpots>() to emptyList()
        else {
            val sortedRelumLobby = webPageLobbyGroupsResponse.data.orEmpty()
                .filter { item ->
                    item.relumJackpotSetId.orZero() > 0
                }

            val directLobby = webPageLobbyGroupsResponse.data.orEmpty()
                .filter { item ->
                    item.relumJackpotSetId.orZero() <= 0
                }

            val langCode = sharedPrefs.languageCode
            val relumJackpots = sortedRelumLobby.map { webPageLobbyGroupsItemResponse ->
                WidgetContent.RelumJackpots(
                    id = webPageLobbyGroupsItemResponse.webPageJackpotWidgetId.toLong(),
                    setId = webPageLobbyGroupsItemResponse.relumJackpotSetId.orZero(),
                )
            }

            val directJackpots = directLobby
                .map { webPageLobbyGroupsItemResponse ->
                    webPageLobbyGroupsItemResponse.toDirectJackpotsWrapper(langCode)
                }

            // Direct jackpots are sorted by their order field before they reach the cache; Relum
            // jackpots keep response order.
            relumJackpots to directJackpots.sortedBy(DirectJackpotsWrapperEntity::order)
        }
    }

    /**
     * Groups are processed one after another, each with its own games request, and a group that
     * returns no games adds nothing.
     */
    private suspend fun addGameGroups(lobbyItems: List<LobbyItemProperties>?) {

        if (lobbyItems.isNullOrEmpty()) {
            return
        }
        lobbyItems.forEach { properties ->
            buildGameGroup(properties, loadGroupGames(properties))?.also(landingLayouts::add)
        }
    }

    private suspend fun loadGroupGames(
        properties: LobbyItemProperties
    ): List<Any> {
        // A group whose lobby is missing from the cache gets no games, which buildGameGroup then
        // turns into no layout.
        val lobby = properties.findLobbyResponse() ?: return emptyList()
        val params = FilterGameParams(
            lobby = LobbyType.Main,
            lobbyId = lobby.id,
            categoryId = properties.gameCategory,
            page = 0
        )
        return _productRepository.fetchGamesPage(params)
    }

    private fun buildGameGroup(
        properties: LobbyItemProperties,
        games: List<Any>
    ): LandingLayout.GameGroup? {

        // Returning null lets addGameGroups skip the group through the safe call on also.
        if (games.isEmpty()) {
            return null
        }

        return LandingLayout.GameGroup(
            data = LandingLayoutProperties(
                id = properties.id,
                data = games,
                title = properties.title
            ),
            categoryId = properties.gameCategory,
            bannerType = properties.gridType
        )
    }

    private suspend fun addWidgetLayout(widget: LandingWidgetEntity, pageId: Int) {
        when (widget.type) {
            PlatLandingWidgetType.FeaturedItems -> {
                // Featured items are requested with the page id and category 0; the widget's
                // showName is passed on as showLoggedIn for each entry.
                val items = loadFeaturedMenus(
                    widgetId = pageId,
                    selectCategory = 0,
                    showLoggedIn = widget.showName
                )

                // The layout is added only when items remain after filtering and the flavour
                // enables the featured menu.
                if (items.isNotEmpty() && flavourHelper.showFeaturedMenu()) {
                    landingLayouts.add(
                        LandingLayout.FeaturedProducts(
                            data = LandingLayoutProperties(
                                id = widget.id,
                                data = items
                            )
                        )
                    )
                }
            }

            // Sport widget types add a layout with no preloaded data; types without a branch add
            // nothing.
            PlatLandingWidgetType.SportTopMatchesWidget,
            PlatLandingWidgetType.SportTopMatchesPrematch -> {
                landingLayouts.add(LandingLayout.TopMatches())
            }

            PlatLandingWidgetType.SportTopMatchesLiveAndPrematch -> {
                landingLayouts.add(LandingLayout.CalviDex())
            }

            PlatLandingWidgetType.SportTopMatchesLive -> {
                landingLayouts.add(LandingLayout.LiveMatches())
            }

            else -> Unit
        }
    }

    private suspend fun loadFeaturedMenus(
        widgetId: Int,
        selectCategory: Int = 0,
        showLoggedIn: Boolean
    ): List<FeaturedProductEntity> {
        val featuredResponse = cuPartnerLobbyService.getFeaturedItems(
            CUFeaturedMenuRequest(widgetId, selectCategory)
        )
        // Called before the success check, so it runs even when the featured request fails; its
        // result is the location country used for countryCheckType 1.
        val countryCode = locationRestrictionRepo.reset()

        if (!featuredResponse.isSuccess()) {
            return emptyList()
        }

        // The CDN URL is fetched only for a successful response and passed to every entry.
        val imageUrl = brandSettingsRepo.getCdnUrl()

        return featuredResponse.data.orEmpty()
            .asSequence()
            .filter { menu -> isVisibleForUser(menu, countryCode) }
            .map { menu -> toFeaturedEntry(menu, sharedPrefs.languageCode, imageUrl, showLoggedIn) }
            .toList()
    }

    private fun toFeaturedEntry(
        response: CUFeaturedMenuResponse,
        languageCode: String,
        imageUrl: String,
        showLoggedIn: Boolean
    ): FeaturedProductEntity {
        return response.toFeaturedEntryFromLobby(
            languageCode,
            imageUrl,
            showLoggedIn
        )
    }

    private fun isVisibleForUser(
        menu: CUFeaturedMenuResponse,
        countryCode: String?
    ): Boolean {
        // The checks run in order and the first failed one hides the menu; an empty restriction
        // list means no restriction.
        if (menu.onlyLoggedInPlayers == true && !isLoggedIn) {
            return false
        }

        // Country check type 1 uses the location country, otherwise the user's country.
        val checkedCountry = if (menu.countryCheckType == 1) countryCode else userShared.value?.countryCode

        val isoCodes = menu.isoCodes.orEmpty()
        // Matching ignores case, so the code "de" passes the list DE, AT; a null country matches
        // no code and hides a country-restricted menu.
        if (isoCodes.isNotEmpty() && isoCodes.none { code -> code.equals(checkedCountry, ignoreCase = true) }) {
            return false
        }

        val currentLanguage = sharedPrefs.languageCode
        val languages = menu.languages.orEmpty()
        if (languages.isNotEmpty() && languages.none { language -> language.equals(currentLanguage, ignoreCase = true) }) {
            return false
        }

        val categoryId = userShared.value?.categoryId
        if (!menu.userCategories.isNullOrEmpty()) {
            // A menu limited to user categories is hidden from guests and from users without a
            // category.
            if (categoryId == null) {
                return false
            }
            if (!menu.userCategories.orEmpty().contains(categoryId)) {
                return false
            }
        }

        val segments = menu.userSegments.orEmpty().toSet()
        val userSegments = userShared.value?.cuSegments.orEmpty()
        // The menu stays visible when at least one of the user's segments appears in its segment
        // list.
        if (segments.isNotEmpty() && userSegments.none { segment -> segments.contains(segment) }) {
            return false
        }

        val currencies = menu.currencies.orEmpty()
        val userCurrency = userShared.value?.currencyShortName
        val brandCurrencies = brandSettingsRepo.settings.brandSettings?.currencies.orEmpty()
            .mapNotNull { item -> item?.name }

        // Logged-in users need their own currency in the list; a guest passes when any listed
        // currency is one of the brand's currencies, so EUR in the list shows the menu to a guest
        // whenever the brand offers EUR.
        return if (isLoggedIn) {
            currencies.isEmpty() || currencies.any { currency -> currency.equals(userCurrency, ignoreCase = true) }
        } else {
            currencies.isEmpty() || currencies.any { currency ->
                brandCurrencies.any { brandCurrency -> brandCurrency.equals(currency, ignoreCase = true) }
            }
        }
    }

    private suspend fun refreshMainLanding() {
        // Requests lobbies only while the cache is empty; a failed response leaves it empty, so
        // the next landingFlow tries again.
        if (LobbyCache.getLobbyResponseMap().isEmpty()) {

            val lobbyResponse = cuPartnerLobbyService.getPartnerLobbies()

            val lobbies = lobbyResponse.data
            if (lobbyResponse.isSuccess() && lobbies != null) {
                LobbyCache.initLobbies(lobbies)
            }
        }
    }

    private fun getWidgets(pageId: Int): Flow<List<LandingWidgetEntity>> = flow {
        val webPageLobbyGroupsResponse = cuPartnerLobbyService.getWebPageWidgets(
            PlatPageItemsRequest(pageId = pageId)
        )

        // A non-successful transport response gives an empty list, and a body that reports failure
        // or has no data does too.
        if (!webPageLobbyGroupsResponse.isSuccessful) {
            emit(emptyList())
            return@flow
        }

        val body = webPageLobbyGroupsResponse.body()
        val landingWidgets =
            body?.data
                ?.takeIf {
                    body.isSuccess()
                }
                ?.map { response ->
                    response.toLandingWidget()
                } ?: emptyList()

        emit(landingWidgets)
    }

    private suspend fun collectLanding() {
        // For each tick, the jackpot observation is collected to completion before the ticker's
        // delay starts.
        createTicker()
            .collect {
                _getJackPots
                    .observeJackpots(null)
                    .collect()
            }
    }

    // Emits immediately and then every five seconds while the collector is active.
    private fun createTicker() = flow {
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            // The delay begins only after the collector has handled the emission, so the five
            // seconds are counted from the end of each jackpot observation.
            delay(5000L)
        }
    }

    private fun getLandingLobbyGroups(pageId: Int): Flow<List<LobbyItemProperties>> =
        flow {
            val webPageLobbyGroupsResponse = cuPartnerLobbyService.getWebPageLobbyGroups(
                PlatPageItemsRequest(pageId = pageId)
            )

            val body = webPageLobbyGroupsResponse.body()
            // A failed transport response, a missing body and a body reporting failure all produce
            // an empty list.
            if (!webPageLobbyGroupsResponse.isSuccessful || body == null || !body.isSuccess()) {
                emit(emptyList())
            } else {
                val landingWidgets = body.data
                    ?.mapNotNull { response ->
                        response.toLobbyGroup(languageCode)
                    }

                if (landingWidgets == null) {
                    emit(emptyList())
                } else {
                    emit(landingWidgets)
                }
            }
        }

    private fun getPages(pageId: Int): Flow<List<LandingItemTypeEntity>> = flow {
        val webPageLobbyGroupsResponse = cuPartnerLobbyService.getWebPageItems(
            PlatPageItemsRequest(pageId = pageId)
        )

        when {
            !webPageLobbyGroupsResponse.isSuccess() -> emit(emptyList())

            else -> emit(
                webPageLobbyGroupsResponse.data
                    ?.sortedBy { item -> item.order }
                    ?.mapNotNull { item ->
                        item.toLobbyItem(sharedPrefs.languageCode)
                    } ?: emptyList()
            )
        }
    }
}
