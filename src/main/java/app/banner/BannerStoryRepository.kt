/*
 * Builds the story list for a lobby from one of two sources, chosen by a build flag. On the new
 * platform the stories endpoint is queried and the block list whose name matches the lobby's story
 * key is mapped. Otherwise, when story management is enabled in brand settings, CMS banner groups
 * of the story type become stories, and each story's slides come from partner banners cached in
 * LobbyCache. Both paths merge the response with the viewed story ids and a flow of last viewed
 * slide indexes, both kept in SettingsDataStore.
 */
package app.banner

import app.api2.BannerApi
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.entity.story.StoryEntity
import com.selvetia.casino.domain.entity.story.StorySlideEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.banners.CUBannerType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.store.SettingsDataStore
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.dynamicsapi.data.response.story.StoryResponse
import com.telbelia.universalapi.data.request.banner.GroupBannerRequest
import com.telbelia.universalapi.data.request.banner.PartnerBannerRequest
import com.telbelia.universalapi.data.response.banner.BannerGroupResponse
import com.telbelia.universalapi.data.response.banner.BannerItemResponse
import com.telbelia.universalapi.data.response.base.ResponseData
import app.util4.orZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.lobby3.LobbyCache
import app.mapper.toBannerSlide
import app.mapper.toBannerStoryEntity
import app.mapper.toStoryEntity
import retrofit2.Response
import api2.StoryApi

class BannerStoryRepository(
    private val service: StoryApi,
    private val partnerBannersCMSService: BannerApi,
    private val settingsDataStore: SettingsDataStore,
    private val retrofitConfig: RetrofitConfig,
    private val brandSettingsRepository: BrandSettingsRepository,
    private val sharedPrefs: SharedPrefs,
    private val user: StateFlow<*>,
) : StoriesRepository {
    /**
     * Read once at construction; it picks the branch in fetchStories and makes fetchBanners return
     * nothing on the new platform.
     */
    private val isNewPlatform = BuildConfigApp.IS_NEW_PLAT

    /**
     * Only checks that the user flow currently holds a non-null value, and this is sent with the
     * stories request.
     */
    private val isUserLoggedIn: Boolean
        get() = user.value != null

    /**
     * Cold flow, so no request is made until it is collected; groupId is used only on the banner
     * branch.
     */
    override suspend fun fetchStories(type: LobbyType, groupId: Long): Flow<List<StoryEntity>> = flow {
        if (isNewPlatform) {
            val storiesResponse =
                service.getStories(type.alias, sharedPrefs.languageCode, isUserLoggedIn)
            val viewedStories = loadViewedStories()
            val lastViewedIndexesFlow = getStoryLastViewedIndexes()
            if (storiesResponse.isSuccessful) {
                // The response is fetched once, but a new list is emitted every time the index
                // flow emits, and this collect keeps the outer flow running as long as that flow
                // does; viewedStories is not reread here.
                lastViewedIndexesFlow.collect { lastViewedIndexes ->
                    emit(
                        buildStories(
                            storiesResponse,
                            type,
                            viewedStories,
                            lastViewedIndexes
                        )
                    )
                }
            } else emit(emptyList())
        } else {
            // Missing brand settings or story settings count as disabled and give an empty list.
            val storyManagementSettings =
                brandSettingsRepository.getSettings(true).brandSettings?.storyManagementSettings
            if (storyManagementSettings?.isEnabled == true) {
                val lastViewedIndexesFlow = getStoryLastViewedIndexes()
                val responseBanner =
                    partnerBannersCMSService.getBannerGroups(GroupBannerRequest(groupId))
                val viewedStories = loadViewedStories()
                // A body of another type becomes null here, which buildSlides turns into an empty
                // list.
                val responseData = responseBanner.body() as? ResponseData<*>
                if (responseBanner.isSuccessful) {
                    lastViewedIndexesFlow.collect { lastViewedIndexes ->
                        emit(buildSlides(responseData, viewedStories, lastViewedIndexes))
                    }
                } else {
                    emit(emptyList())
                }
            } else {
                emit(emptyList())
            }
        }
    }

    private suspend fun fetchBanners(groupId: Int): List<StorySlideEntity> {
        if (isNewPlatform) return emptyList()

        val cdnUrl = brandSettingsRepository.settings.brandSettings?.cdnUrl ?: ""

        // The cache is always keyed by LobbyType.Main, whatever lobby the stories are for; an
        // empty cached list falls through to a network request.
        val items = LobbyCache.getPartnerBanners(LobbyType.Main)

        return if (items.isNotEmpty()) {
            items.filter { it.bannerGroupsBlockId == groupId }
                .map { it.toBannerSlide(cdnUrl, retrofitConfig.getImageUrl()) }
                .sortedWith { s1, s2 -> compareValues(s1.order, s2.order) }
        } else {
            // Only the language is set, the other request fields keep their defaults
            val request = PartnerBannerRequest(languageId = sharedPrefs.languageCode)

            val response = partnerBannersCMSService.getPartnerBanner(request)
            if (response.isSuccessful) {
                val responseData = response.body() as? ResponseData<*>
                if (responseData?.isSuccess() == true) {
                    // The whole list for every group is cached, so later calls for other block ids
                    // are filtered from the cache without a request; a non-list payload returns
                    // empty and caches nothing.
                    val items = responseData.data as? List<BannerItemResponse> ?: return emptyList()
                    LobbyCache.putPartnerBanners(LobbyType.Main, items)
                    items.filter { it.bannerGroupsBlockId == groupId }
                        .map { it.toBannerSlide(cdnUrl, retrofitConfig.getImageUrl()) }
                        .sortedWith { s1, s2 -> compareValues(s1.order, s2.order) }
                } else emptyList()
            } else emptyList()
        }
    }

    override suspend fun addViewedStory(storyId: Long) {
        settingsDataStore.addViewedStory(storyId)
    }

    override suspend fun getStoryLastViewedIndexes(): Flow<Map<Long, Int>> =
        settingsDataStore.getStoryLastViewedIndexes()

    /**
     * A story already marked viewed has its saved index removed instead of overwritten, so viewed
     * stories keep no index.
     */
    override suspend fun saveStoryViewedIndex(storyId: Long, index: Int) {
        val isItemViewed = loadViewedStories().any { it == storyId }
        if (isItemViewed) {
            clearStoryViewedIndex(storyId)
        } else {
            settingsDataStore.saveStoryViewedIndex(storyId, index)
        }
    }

    suspend fun loadViewedStories(): Set<Long> = settingsDataStore.getViewedStories()

    suspend fun clearStoryViewedIndex(storyId: Long) {
        settingsDataStore.removeStoryViewedIndex(storyId)
    }

    private fun buildStories(
        response: Response<List<StoryResponse>>,
        type: LobbyType,
        viewedStories: Set<Long>,
        lastViewedIndexes: Map<Long, Int>,
    ): List<StoryEntity> {
        // Only the first entry whose name equals the lobby's story key is used; no match gives an
        // empty list.
        val blocks = response.body()?.find {
            it.name == type.storyType.dynamicsKey
        }?.blocks
        // Both sorts are stable, so the second keeps the order ranking within each group: orders 1
        // viewed, 2 unviewed, 3 viewed become 2, 1, 3.
        return blocks?.map { blockItem ->
            val isViewed = viewedStories.any { it == blockItem.id }
            // Viewed stories restart at slide 0; unviewed ones resume at the saved index, or at 0
            // when none is saved.
            val viewedIndex = if (isViewed) 0 else lastViewedIndexes[blockItem.id.orZero()] ?: 0
            blockItem.toStoryEntity(
                imageRootUrl = retrofitConfig.getImageUrl(),
                isViewed = isViewed,
                position = viewedIndex
            )
        }
            ?.sortedWith { s1, s2 -> compareValues(s1.order, s2.order) }
            // Viewed stories go after the unviewed ones
            ?.sortedWith { item1, item2 -> compareValues(item1.isViewed, item2.isViewed) }
            ?: emptyList()
    }

    private suspend fun buildSlides(
        responseData: ResponseData<*>?,
        viewedStories: Set<Long>,
        lastViewedIndexes: Map<Long, Int>,
    ): List<StoryEntity> {
        // Keeps story-type groups that have blocks and flattens their blocks into one list, one
        // story per block.
        val banners = (responseData?.data as? List<BannerGroupResponse>)?.filter {
            it.bannerGroupTypeId == CUBannerType.Story.type && !it.bannerGroupsBlocks.isNullOrEmpty()
        }?.flatMap {
            it.bannerGroupsBlocks.orEmpty()
        } ?: return emptyList()

        // Story ids are compared as Int against blockId, while saved indexes are looked up by
        // blockId widened to Long.
        return banners.map { bannerGroup ->
            val isViewed = viewedStories.any { it.toInt() == bannerGroup.blockId }
            // -1 marks a story without a saved index
            val viewedIndex = if (isViewed)
                -1
            else
                lastViewedIndexes[bannerGroup.blockId.toLong()] ?: -1

            // Slides are fetched once per block; with an empty cache the first call fills it and
            // later calls reuse it.
            val stories = fetchBanners(bannerGroup.blockId)
            // Requested again for every block rather than once per call.
            val cdnUrl = brandSettingsRepository.getCdnUrl()

            // Blocks without any slides are dropped by the filter below, and only a viewed-last
            // sort follows, so the flattened CMS order is otherwise kept.
            bannerGroup.toBannerStoryEntity(
                slides = stories,
                cdnUrl = cdnUrl,
                isViewed = isViewed,
                position = viewedIndex,
            )
        }.filter { it.stories.isNotEmpty() }
            .sortedWith { item1, item2 -> compareValues(item1.isViewed, item2.isViewed) }
    }
}
