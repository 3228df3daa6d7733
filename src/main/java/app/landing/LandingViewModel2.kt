/*
 * Builds the ordered list of landing-page sections and keeps their Compose state filled from lobby
 * banner groups, the featured menu, jackpot sources and recently played games. observeLayouts
 * first loads the lobby banner groups into the single-value banner states, then the featured menu,
 * then the recent games. Only after those loads does it emit one LandingState, whose sections
 * buildLayouts builds once. Each section's position comes from an integer resource: a value below
 * zero drops the section, and the rest are sorted ascending. refresh starts separate long-running
 * updates: remote session banners in the injected scope, and a five-second ticker that refills the
 * promo list from the jackpot cache.
 */
package app.landing

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.common.CurrencySymbols
import config.AppConfigHolder
import app.data.configuration.ControlRepository
import app.flags4.FlavorHelper
import app.home.layout.SectionType
import app.icons.IconResolver
import app.jackpot.cache.JackpotCache
import app.lobby3.LobbyApi
import app.mapping.BannerSizeResolver
import app.theme.ThemeWrapper.isDarkMode
import app.uniqueid.SessionFactory
import app.util4.replaceContents
import casino.banners.BannerWrapper
import com.selvetia.casino.domain.enums.LandingLayout
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.banners.CDBannerType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import landing.LandingLayoutProperties
import landing.LandingState
import lobby.JackpotsRepository
import lobby.LobbyStateSource

/**
 * The injected scope is used only by refresh, to run the remote banner collection next to the
 * caller's own ticker loop; every other suspending method runs in the caller's coroutine.
 */
class LandingViewModel2 (
    private val context: Context,
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs,
    private val cdLobbyMobileRepository: LobbyApi,
    private val getJackPots: JackpotsRepository,
    private val getSportJackPots: SessionFactory,
    private val getLastPlayedGames: LobbyStateSource,
    private val flavorHelper: FlavorHelper,
    private val _coroutineScope: CoroutineScope
) : CdLandingRepository {

    /**
     * Each state is created lazily on first touch. Banner states start as BannerWrapper.EMPTY,
     * and list states start empty.
     */
    private val mainBannerState by lazy {
        createMainBannerState()
    }

    private val secondaryBannerState by lazy {
        createSecondaryBannerState()
    }

    private val featuredBannerState by lazy {
        createFeaturedBannerState()
    }

    private val featuredProductsState by lazy {
        createFeaturedProductsState()
    }

    private val sportJackPotState by lazy {
        createSportJackPotState()
    }

    private val promoBannerState by lazy {
        createPromoBannerState()
    }

    private val recommendedBannerState by lazy {
        createRecommendedBannerState()
    }

    private val topCasinoGamesState by lazy {
        createTopCasinoGamesState()
    }

    private val topTvGamesState by lazy {
        createTopTvGamesState()
    }

    private val topVirtualSportsState by lazy {
        createTopVirtualSportsState()
    }

    private val topLiveCasinoGamesState by lazy {
        createTopLiveCasinoGamesState()
    }

    private val popularGamesState by lazy {
        createPopularGamesState()
    }

    private val lastPlayedState by lazy {
        createLastPlayedState()
    }

    /**
     * Built on first access and kept for the life of this object, so every LandingState emitted
     * after the first reuses the same list and the banner values read during that first build.
     */
    private val layoutList by lazy {
        buildLayouts()
    }

    /**
     * Drops any section whose order resource is -1 or lower; for example a landing_countdown value
     * of -1 hides the countdown, while 0 keeps it and places it among the first sections.
     */
    private fun addLayout(list: MutableList<LandingLayout<*>>, layout: LandingLayout<*>) {
        if (layout.order > -1) {
            list.add(layout)
        }
    }

    private fun createPromoBannerState(): SnapshotStateList<Any> {
        return mutableStateListOf()
    }

    private fun createMainBannerState() = mutableStateOf(BannerWrapper.EMPTY)

    private fun createFeaturedBannerState() = mutableStateOf(BannerWrapper.EMPTY)

    private fun createFeaturedProductsState(): SnapshotStateList<Any> {
        return mutableStateListOf()
    }

    // Emits a tick every 5 seconds while the collector is active
    private fun createBannerTicker() = flow {
        while (currentCoroutineContext().isActive) {
            // The first tick goes out immediately; because emit suspends until the collector is
            // done with it, the real gap between ticks is five seconds plus the collector's work.
            emit(Unit)
            delay(5000L)
        }
    }

    private suspend fun loadLanguageLayouts() {
        // The featured menu is fetched only for flavors that show it, using the language code read
        // from preferences at call time; otherwise featuredProductsState keeps its current
        // contents, empty on first use.
        if (flavorHelper.showFeaturedMenu()) {
            featuredProductsState.replaceContents(
                repository.getFeaturedMenu(
                    sharedPrefs.languageCode
                )
            )
        }
    }

    private suspend fun collectBannerTicker() {
        createBannerTicker().collect {
            // For each tick the jackpot flow is collected to its end before the next tick is
            // taken; the emitted value is not used, and each emission instead copies the current
            // JackpotCache state into the promo list.
            getJackPots.observeJackpots(null).collect {
                promoBannerState.replaceContents(
                    JackpotCache.getJackpotState()
                )
            }
        }
    }

    private fun createLastPlayedState(): SnapshotStateList<Any> {
        return mutableStateListOf()
    }

    private suspend fun refreshCasinoBanners(){
        // When recent games are ignored, the list is emptied and no lobby state is observed, so
        // observeLayouts moves straight on to its emit.
        if (flavorHelper.ignoreRecentGames()) {
            lastPlayedState.clear()
            return
        }
        getLastPlayedGames.observeLobbyState(LobbyType.Casino).collect {
            // Only lists of four or more games are applied: an emission of 5 games replaces the
            // list and clears the recommended banner, and a later emission of 2 games leaves those
            // 5 in place.
            if (it.size >= 4) {
                lastPlayedState.replaceContents(it)
                // Keeps the recommended group and the recent-games row from showing together, the
                // same size-four rule that applyBannerUpdates uses, so a recommended group loaded
                // earlier is blanked once enough games arrive.
                recommendedBannerState.value = BannerWrapper.EMPTY
            }
        }
    }

    private fun createRecommendedBannerState() = mutableStateOf(BannerWrapper.EMPTY)

    private fun createSecondaryBannerState() = mutableStateOf(BannerWrapper.EMPTY)

    private suspend fun collectRemoteBanners(){
        // The material type, dark-mode flag and currency code are read once, when the session flow
        // is requested.
        getSportJackPots.createSession(
            AppConfigHolder.getInstance().materialType, isDarkMode, CurrencySymbols.getCurrencyCode()
        ).collect {
            // A failed Result becomes null through getOrNull, and that null is handed to
            // replaceContents as it is.
            sportJackPotState.replaceContents(it.getOrNull())
        }
    }


    private suspend fun loadMainBanners(){
        // Only the Main lobby filters are requested; each returned entry is a banner group that
        // applyBannerUpdates routes by its id.
        cdLobbyMobileRepository.getLobbyFilters(LobbyType.Main).run {
            // An empty lobby result leaves every banner state at its current value, which is
            // BannerWrapper.EMPTY on the first load.
            if (this.isNotEmpty()) {
                applyBannerUpdates(this)
            }
        }
    }

    private fun getIntegerResource(resId: Int): Int {
        // Resources.getInteger throws if the id is missing, which would abort buildLayouts and
        // with it the emit in observeLayouts.
        return context.resources.getInteger(resId)
    }

    private fun createTopCasinoGamesState() = mutableStateOf(BannerWrapper.EMPTY)

    private fun createTopLiveCasinoGamesState() = mutableStateOf(BannerWrapper.EMPTY)

    private fun createTopTvGamesState() = mutableStateOf(BannerWrapper.EMPTY)

    private fun createTopVirtualSportsState() = mutableStateOf(BannerWrapper.EMPTY)

    private fun createSportJackPotState(): SnapshotStateList<Any> {
        return mutableStateListOf()
    }

    /**
     * Matches each group's bannerId against the ordinal of a CDBannerType constant, so the
     * expected ids follow the enum's declaration order. Ids that match none of the listed types
     * are skipped, and if two groups share an id, the later one in the list wins.
     */
    private fun applyBannerUpdates(list: List<BannerWrapper>) {
        list.forEach { item ->
            val id = item.group.bannerId
            if (id == CDBannerType.Main.ordinal) {
                mainBannerState.value = BannerWrapper(item.group, item.banners)
            }
            else if (id == CDBannerType.Featured.ordinal) {
                featuredBannerState.value = BannerWrapper(item.group, item.banners)
            }
            else if (id == CDBannerType.Secondary.ordinal) {
                secondaryBannerState.value = BannerWrapper(item.group, item.banners)
            }
            else if (id == CDBannerType.Recommended.ordinal) {
                // Worked case: with recent games ignored, the group is always shown; otherwise 3
                // stored last-played games let it show, and 4 or more replace it with
                // BannerWrapper.EMPTY.
                if (flavorHelper.ignoreRecentGames()) {
                    recommendedBannerState.value = BannerWrapper(item.group, item.banners)
                }
                else {
                    // Hidden while enough last played games are shown
                    if (lastPlayedState.size >= 4) {
                        recommendedBannerState.value = BannerWrapper.EMPTY
                    }
                    else {
                        recommendedBannerState.value = BannerWrapper(item.group, item.banners)
                    }
                }
            }
            else if (id == CDBannerType.TopCasinoGames.ordinal) {
                topCasinoGamesState.value = BannerWrapper(item.group, item.banners)
            }
            else if (id == CDBannerType.TopVirtualSports.ordinal) {
                topVirtualSportsState.value = BannerWrapper(item.group, item.banners)
            }
            else if (id == CDBannerType.TopTVGames.ordinal) {
                topTvGamesState.value = BannerWrapper(item.group, item.banners)
            }
            else if (id == CDBannerType.TopLiveCasinoGames.ordinal) {
                topLiveCasinoGamesState.value = BannerWrapper(item.group, item.banners)
            }
        }
    }

    private fun createPopularGamesState(): SnapshotStateList<Any> {
        return mutableStateListOf()
    }

    /**
     * Each section is created with its order resource, filtered by addLayout and then sorted. The
     * banner-group sections read their state's value once here, while the FeaturedProducts,
     * SportJackPot, LastPlayedGames and popular sections receive the snapshot lists themselves, so
     * they follow later replaceContents calls.
     */
    private fun buildLayouts(): List<LandingLayout<*>> {
        val list = mutableListOf<LandingLayout<*>>()


        addLayout(
            list = list,
            layout = LandingLayout.CountDown(
                order = getIntegerResource(R.integer.landing_countdown)
            )
        )


        addLayout(
            list = list,
            layout = LandingLayout.Stories(
                order = getIntegerResource(R.integer.landing_stories),
                data = LandingLayoutProperties<Any>()
            )
        )



        // ProjectX derives the size from the loaded group's layout type and arrangement. If
        // loadMainBanners has not filled the state, this reads the group of BannerWrapper.EMPTY.
        val mainBannerType = if (BuildConfigApp.isProjectX){
            BannerSizeResolver(flavorHelper.getStandardBannerAspectRatio(),
                mainBannerState.value.group.bannerLayoutType,
                mainBannerState.value.group.layoutArrangement
            ).resolveSize()
        }else{
            // Outside ProjectX, the main banner is always a standard pager using the flavor's
            // standard aspect ratio, whatever group was loaded.
            SectionType.StandardPager(flavorHelper.getStandardBannerAspectRatio())
        }

        addLayout(
            list = list,
            layout = LandingLayout.Banner(
                order = getIntegerResource(R.integer.landing_main_banner),
                data = LandingLayoutProperties(
                    data = mainBannerState.value.banners,
                ),
                bannerType = mainBannerType
            )
        )



        addLayout(
            list = list,
            layout = LandingLayout.FeaturedProducts(
                order = getIntegerResource(R.integer.landing_featured_product),
                data = LandingLayoutProperties(
                    data = featuredProductsState
                ),
            )
        )



        // JackPot and SportJackPot read the same order resource, so they always tie; the stable
        // sort at the end keeps JackPot first because it is added first.
        addLayout(
            list = list,
            layout = LandingLayout.JackPot(
                order = getIntegerResource(R.integer.landing_sport_jack_pot),
                data = LandingLayoutProperties(
                    data = JackpotCache.getJackpotState()
                )
            )
        )



        addLayout(
            list = list,
            layout = LandingLayout.SportJackPot(
                order = getIntegerResource(R.integer.landing_sport_jack_pot),
                data = LandingLayoutProperties(
                    data = sportJackPotState,
                )
            )
        )



        addLayout(
            list = list,
            layout = LandingLayout.LiveMatches(
                order = getIntegerResource(R.integer.landing_live_matches),
            )
        )




        // Same pattern as the main banner: ProjectX derives the size from the loaded featured
        // group, and other builds use a fixed square double section.
        val featuredType = if (BuildConfigApp.isProjectX){
            BannerSizeResolver(
                flavorHelper.getStandardBannerAspectRatio(),
                featuredBannerState.value.group.bannerLayoutType ,
                featuredBannerState.value.group.layoutArrangement
            ).resolveSize()
        }else{
            SectionType.SquareDouble
        }

        addLayout(
            list = list,
            layout = LandingLayout.Banner(
                order = getIntegerResource(R.integer.landing_promo_banner),
                data = LandingLayoutProperties(
                    data = featuredBannerState.value.banners,
                    title = TranslationsPrefService.general.featuredBanner
                ),
                bannerType = featuredType
            )
        )



        val secondaryType = if (BuildConfigApp.isProjectX){
            // Only the secondary group passes the flavor's secondary aspect ratio; every other
            // ProjectX banner size here starts from the standard ratio.
            BannerSizeResolver(flavorHelper.getSecondaryBannerAspectRatio(),
                secondaryBannerState.value.group.bannerLayoutType,
                secondaryBannerState.value.group.layoutArrangement).resolveSize()
        }else{
            SectionType.SquareDouble
        }

        addLayout(
            list = list,
            layout = LandingLayout.Banner(
                order = getIntegerResource(R.integer.landing_secondary_banner),
                data = LandingLayoutProperties(
                    data = secondaryBannerState.value.banners,
                    title = TranslationsPrefService.general.secondaryBanner
                ),
                bannerType = secondaryType
            )
        )



        // takeIf yields null for ProjectX, so ProjectX game groups carry no icon, although the
        // resolver is still called in every build.
        val topCasinoIcon = IconResolver.topCasinoIcon().takeIf { !BuildConfigApp.isProjectX }
        // ProjectX is checked first, so a build that is both ProjectX and Centrivo gets the
        // resolved size; only non-ProjectX Centrivo builds get the large single row.
        val topCasinoType = if(BuildConfigApp.isProjectX){
            BannerSizeResolver(flavorHelper.getStandardBannerAspectRatio(),
                topCasinoGamesState.value.group.bannerLayoutType,
                topCasinoGamesState.value.group.layoutArrangement).resolveSize()
        }else if(BuildConfigApp.isCentrivo){
            SectionType.SingleHorizontalRowLargeX
        }
        else {
            SectionType.defaultSection
        }
        addLayout(
            list = list,
            layout = LandingLayout.Banner(
                order = getIntegerResource(R.integer.landing_banner_group_casino),
                data = LandingLayoutProperties(
                    data = topCasinoGamesState.value.banners,
                    title = TranslationsPrefService.general.topCasinoGames,
                    icon = topCasinoIcon
                ),
                bannerType = topCasinoType
            )
        )



        addLayout(
            list = list,
            layout = LandingLayout.TopMatches(
                order = getIntegerResource(R.integer.landing_top_matches)
            )
        )



        val liveCasinoIcon = IconResolver.topLiveCasinoIcon().takeIf { !BuildConfigApp.isProjectX }
        val liveCasinoType = if(BuildConfigApp.isProjectX){
            BannerSizeResolver(flavorHelper.getStandardBannerAspectRatio(),
                topLiveCasinoGamesState.value.group.bannerLayoutType,
                topLiveCasinoGamesState.value.group.layoutArrangement).resolveSize()
        }
        else {
            SectionType.defaultSection
        }
        addLayout(
            list = list,
            layout = LandingLayout.Banner(
                order = getIntegerResource(R.integer.landing_banner_group_top_live_casino),
                data = LandingLayoutProperties(
                    data = topLiveCasinoGamesState.value.banners,
                    title = TranslationsPrefService.general.topLiveCasinoGames,
                    icon = liveCasinoIcon
                ),
                bannerType = liveCasinoType
            )
        )


        val virtualIcon = IconResolver.topVirtualSportsIcon().takeIf { !BuildConfigApp.isProjectX }
        val virtualType = if(BuildConfigApp.isProjectX){
            BannerSizeResolver(flavorHelper.getStandardBannerAspectRatio(),
                topVirtualSportsState.value.group.bannerLayoutType,
                topVirtualSportsState.value.group.layoutArrangement).resolveSize()
        }
        else {
            SectionType.defaultSection
        }
        // ProjectX titles this row with the top-virtual-sports translation, and other builds use
        // the plain virtual-sport one; the TV row below follows the same split.
        val virtualSportsTitle = if (BuildConfigApp.isProjectX)TranslationsPrefService.general.topVirtualSports else TranslationsPrefService.general.virtualSport

        addLayout(
            list = list,
            layout = LandingLayout.Banner(
                order = getIntegerResource(R.integer.landing_banner_group_virtual_sport),
                data = LandingLayoutProperties(
                    data = topVirtualSportsState.value.banners,
                    title = virtualSportsTitle,
                    icon = virtualIcon
                ),
                bannerType = virtualType
            )
        )


        val tvIcon = IconResolver.topTvIcon().takeIf { !BuildConfigApp.isProjectX }
        val tvType = if(BuildConfigApp.isProjectX){
            BannerSizeResolver(flavorHelper.getStandardBannerAspectRatio(),
                topTvGamesState.value.group.bannerLayoutType,
                topTvGamesState.value.group.layoutArrangement).resolveSize()
        }else{
            SectionType.defaultSection
        }
        val tvTitle = if (BuildConfigApp.isProjectX)TranslationsPrefService.general.topTvGames else TranslationsPrefService.general.tvGames

        addLayout(
            list = list,
            layout = LandingLayout.Banner(
                order = getIntegerResource(R.integer.landing_banner_group_tv_games),
                data = LandingLayoutProperties(
                    data = topTvGamesState.value.banners,
                    title = tvTitle,
                    icon = tvIcon
                ),
                bannerType = tvType
            )
        )



        // CalviDex takes its position from the landing_mix_matches resource.
        addLayout(
            list = list,
            layout = LandingLayout.CalviDex(
                order = getIntegerResource(R.integer.landing_mix_matches)
            )
        )



        // The row receives the live list, so games applied later by refreshCasinoBanners appear
        // without rebuilding layouts; when recent games are ignored, the list has been cleared.
        addLayout(
            list = list,
            layout = LandingLayout.LastPlayedGames(
                order = getIntegerResource(R.integer.landing_last_played_games),
                data = LandingLayoutProperties(
                    data = lastPlayedState
                )
            )
        )



        val recommendedIcon = IconResolver.recommendedIcon().takeIf { !BuildConfigApp.isProjectX }
        val recommendedType = if(BuildConfigApp.isProjectX){
            BannerSizeResolver(flavorHelper.getStandardBannerAspectRatio(),
                recommendedBannerState.value.group.bannerLayoutType,
                recommendedBannerState.value.group.layoutArrangement).resolveSize()
        }else{
            SectionType.defaultSection
        }

        addLayout(
            list = list,
            layout = LandingLayout.Banner(
                order = getIntegerResource(R.integer.landing_banner_group_recommended),
                data = LandingLayoutProperties(
                    data = recommendedBannerState.value.banners,
                    title = TranslationsPrefService.general.recommendedBanner,
                    icon = recommendedIcon
                ),
                bannerType = recommendedType
            )
        )



        // Popular games get an icon in every build, including ProjectX, and no bannerType is
        // passed explicitly.
        val popularIcon = IconResolver.popularIcon()
        addLayout(
            list = list,
            layout = LandingLayout.Banner(
                order = getIntegerResource(R.integer.landing_banner_group_popular_games),
                data = LandingLayoutProperties(
                    data = popularGamesState,
                    title = TranslationsPrefService.general.badgePopular,
                    icon = popularIcon
                )
            )
        )

        // Sorting is ascending by order, so smaller resource values place a section higher on the
        // page.
        return list.toList().sortedWith(LayoutOrderComparator())
    }

    override fun observeLayouts(): Flow<LandingState> {
        return flow {
            // The order matters: banner groups must be in their states before layoutList is first
            // read, because buildLayouts copies each group's banners and derives ProjectX sizes
            // from them. Loading banners before recent games also lets refreshCasinoBanners blank
            // a recommended group that applyBannerUpdates has just shown.
            loadMainBanners()
            loadLanguageLayouts()
            refreshCasinoBanners()
            // layoutList is lazy, so the first emit triggers buildLayouts; a later collection of a
            // new flow reloads the states but emits the same cached list.
            emit(LandingState(layoutList))
        }
    }

    override suspend fun refresh() {
        // The remote collection is launched in the injected scope so it runs concurrently, and its
        // job belongs to that scope rather than to the caller.
        _coroutineScope.launch {
            collectRemoteBanners()
        }
         // The ticker loops while its context is active, so refresh suspends here until the
         // calling coroutine is cancelled.
         collectBannerTicker()
    }

    private class LayoutOrderComparator : Comparator<LandingLayout<*>> {
        /**
         * Compares only the order value; equal orders return 0, which leaves ties to the stable
         * sort.
         */
        override fun compare(o1: LandingLayout<*>, o2: LandingLayout<*>): Int = o1.order compareTo o2.order
    }
}
