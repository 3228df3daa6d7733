/*
 * Holds lobby data for the whole process in one object: the lobby list, the lobby chosen for each
 * lobby type, per-type configs, grid types, game groups and partner banners, per-page games and
 * banner groups, and sets of favorite, removed and blocked ids. Every collection except the lobby
 * list is created lazily on first access and then kept. setResources should be called before
 * initLobbies, because lobbies are matched against integers read from resources, and an unset
 * resource reads as 0.
 */
package app.lobby3

import android.content.res.Resources
import app.settings.model.LobbyConfigEntity
import casino.banners.BannerGroupEntity
import casino.widget.GameGroupEntity
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.telbelia.universalapi.data.response.banner.BannerItemResponse
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse
import app.util4.replaceContents

object LobbyCache {

    /**
     * Read only by getIntegerResource. While it is null, every resource lookup yields 0.
     */
    private var resources: Resources? = null

    private val badges = lazy { mutableListOf<BadgeEntity>() }
    private val lobbyResponses = lazy { mutableMapOf<LobbyType, CULobbyResponse>() }
    /**
     * This list is held eagerly and getLobbies returns the list itself, so any change a caller
     * makes to it changes the cache.
     */
    private val lobbies = mutableListOf<CULobbyResponse>()

    private val categoriesByLobby = lazy {
        mutableMapOf<LobbyType, List<CategoryEntity>>()
    }

    private val gamesByPage = lazy { mutableMapOf<Long, List<BannerItemResponse>>() }
    private val bannerGroupsByPage = lazy { mutableMapOf<Long, List<BannerGroupEntity>>() }
    private val lobbyGroups = lazy { mutableMapOf<LobbyType, List<GameGroupEntity>>() }
    private val lobbyConfigs = lazy { mutableMapOf<LobbyType, LobbyConfigEntity>() }
    private val gridTypes = lazy { mutableMapOf<LobbyType, GameListGridType>() }
    private val partnerBanners = lazy { mutableMapOf<LobbyType, List<BannerItemResponse>>() }

    /**
     * removedIds and blockedIds are changed together by addRemovedAndBlocked and
     * clearRemovedAndBlocked. Only addAllRemoved changes removedIds on its own.
     */
    private val removedIds = lazy { mutableSetOf<Long>() }
    private val blockedIds = lazy { mutableSetOf<Long>() }
    private val favoriteIds = lazy { mutableSetOf<Long>() }

    fun setResources(resources: Resources?) {
        LobbyCache.resources = resources
    }

    fun clearRemovedAndBlocked(id: Long) {
        removedIds.value.remove(id)
        blockedIds.value.remove(id)
    }

    fun addRemovedAndBlocked(id: Long) {
        removedIds.value.add(id)
        blockedIds.value.add(id)
    }

    fun removeFavorite(id: Long) {
        favoriteIds.value.remove(id)
    }

    fun addFavorite(id: Long) {
        favoriteIds.value.add(id)
    }

    fun isFavorite(id: Long): Boolean = id in favoriteIds.value

    fun isRemovedOrBlocked(id: Long): Boolean = id in removedIds.value || id in blockedIds.value

    /** The badge list of the lobby pages, filled by whoever loads the badges first. */
    internal fun getBannerGroups(): MutableList<BadgeEntity> = badges.value

    /**
     * Overwrites whatever is stored for the page, even with an empty list, unlike the guarded put
     * methods below.
     */
    internal fun putBannerGroups(webPageId: Long, bannerGroupEntities: List<BannerGroupEntity>) {
        bannerGroupsByPage.value[webPageId] = bannerGroupEntities
    }

    /**
     * A stored list is returned only when it is present and non-empty. A missing key and an empty
     * list both give a new empty list.
     */
    fun getCategories(lobbyType: LobbyType): List<CategoryEntity> = if (
        categoriesByLobby.value.isEmpty() || !categoriesByLobby.value.containsKey(lobbyType)
        || categoriesByLobby.value[lobbyType].isNullOrEmpty()
    ) {
        emptyList()
    } else categoriesByLobby.value[lobbyType] ?: emptyList()

    /**
     * A missing page id and an empty stored list both give an empty result, so callers cannot tell
     * the two apart.
     */
    fun getGamesForWebPage(webPageId: Long): List<BannerItemResponse> = if (
        gamesByPage.value.isEmpty() || !gamesByPage.value.containsKey(webPageId)
        || gamesByPage.value[webPageId].isNullOrEmpty()
    ) {
        emptyList()
    } else gamesByPage.value[webPageId] ?: emptyList()

    fun getLobbyResponse(lobbyType: LobbyType): CULobbyResponse? = lobbyResponses.value[lobbyType]

    /**
     * Returns the live map rather than a snapshot, so writes by callers land in the cache.
     */
    fun getLobbyConfigMap() = lobbyConfigs.value

    fun getLobbyResponseMap() = lobbyResponses.value

    fun getLobbies() = lobbies

    /**
     * Adds one to current only for an id that is blocked but not removed. Because both sets are
     * filled together, this case arises only after addAllRemoved has set removedIds without that
     * id. For example, with current 3, an id in both sets gives 3, and an id only in blockedIds
     * gives 4.
     */
    fun countBlockedNotRemoved(
        webPageId: Long,
        current: Int
    ): Int = if (webPageId in blockedIds.value && webPageId !in removedIds.value) {
        current + 1
    } else {
        current
    }

    /**
     * Takes one name per lobby type entry and drops null names. initLobbies can assign the same
     * first lobby to several types, so its name may appear more than once.
     */
    fun getUniqueUrlNames(): List<String> = getLobbyResponseMap().map { it.value }.mapNotNull {
        it.uniqueUrlName
    }

    fun findLobbyByWebPageId(webPageId: Long): CULobbyResponse? = lobbies.firstOrNull {
        it.webPageId == webPageId
    }

    /**
     * Matching ignores case, so "Slots" finds a lobby named "slots". A lobby with no unique url
     * name never matches.
     */
    fun findLobbyByUniqueName(uniqueName: String): CULobbyResponse? = lobbies.firstOrNull {
        it.uniqueUrlName.equals(other = uniqueName, ignoreCase = true)
    }

    fun getGroupsForLobby(lobbyType: LobbyType): List<GameGroupEntity>? = lobbyGroups
        .value[lobbyType]

    /**
     * A lobby type with no stored grid type gets GameListGridType.default.
     */
    fun getGridType(lobbyType: LobbyType): GameListGridType = gridTypes
        .value[lobbyType] ?: GameListGridType.default

    fun isLobbyResponseMapEmpty(): Boolean = lobbyResponses.value.isEmpty()

    /**
     * A null or empty list leaves the current favorites untouched, so the set cannot be emptied
     * through this method.
     */
    fun addAllFavorites(list: List<Long>?) {
        if (!list.isNullOrEmpty()) {
            favoriteIds.value.replaceContents(list)
        }
    }

    /**
     * A null or empty list leaves removedIds unchanged.
     */
    fun addAllRemoved(list: List<Long>?) {
        if (!list.isNullOrEmpty()) {
            removedIds.value.replaceContents(list)
        }
    }

    fun putLobbyConfig(
        lobbyType: LobbyType,
        config: LobbyConfigEntity
    ) {
        lobbyConfigs.value[lobbyType] = config
    }

    fun putGridType(lobbyType: LobbyType, gritType: GameListGridType) {
        gridTypes.value[lobbyType] = gritType
    }

    fun initLobbies(data: List<CULobbyResponse>) {
        // The early return also protects findLobbyResponse, whose call to first() would throw on
        // an empty list.
        if (data.isEmpty()) {
            return
        }
        lobbies.replaceContents(data)

        // Each lobby type first matches the id configured in resources, then its own universal id,
        // and finally falls back to the first lobby.
        lobbyResponses.value[LobbyType.Casino] = data.firstOrNull {
            // The universal id is first used as a resource id. For example, if that resource holds
            // 12 and no lobby has id 12, findLobbyResponse tries the universal id itself, then
            // data[0].
            it.id == getIntegerResource(LobbyType.Casino.universalId).toLong()
        } ?: findLobbyResponse(list = data, lobbyType = LobbyType.Casino)

        lobbyResponses.value[LobbyType.LiveCasino] = data.firstOrNull {
            it.id == getIntegerResource(LobbyType.LiveCasino.universalId).toLong()
        } ?: findLobbyResponse(list = data, lobbyType = LobbyType.LiveCasino)

        lobbyResponses.value[LobbyType.TVGames] = data.firstOrNull {
            it.id == getIntegerResource(LobbyType.TVGames.universalId).toLong()
        } ?: findLobbyResponse(list = data, lobbyType = LobbyType.TVGames)

        lobbyResponses.value[LobbyType.VirtualSport] = data.firstOrNull {
            it.id == getIntegerResource(LobbyType.VirtualSport.universalId).toLong()
        } ?: findLobbyResponse(list = data, lobbyType = LobbyType.VirtualSport)

        lobbyResponses.value[LobbyType.FastGames] = data.firstOrNull {
            it.id == getIntegerResource(LobbyType.FastGames.universalId).toLong()
        } ?: findLobbyResponse(list = data, lobbyType = LobbyType.FastGames)
    }

    /**
     * Returns 0 when resources is null, so before setResources only a lobby with id 0 can match.
     */
    private fun getIntegerResource(resId: Int): Int = resources?.getInteger(resId) ?: 0

    /**
     * Only called from initLobbies after the empty check, so first() always has an element.
     */
    private fun findLobbyResponse(
        list: List<CULobbyResponse>,
        lobbyType: LobbyType
    ): CULobbyResponse = list.firstOrNull { it.id == lobbyType.universalId.toLong() }
        ?: list.first()

    /**
     * A null or empty list does not overwrite partner banners already stored for the page.
     */
    fun putGamesForWebPage(webPageId: Long, list: List<BannerItemResponse>?) {
        if (!list.isNullOrEmpty()) {
            gamesByPage.value[webPageId] = list
        }
    }

    /**
     * A null or empty list keeps the groups already stored for the lobby type.
     */
    fun putLobbyGroups(lobbyType: LobbyType, list: List<GameGroupEntity>?) {
        if (!list.isNullOrEmpty()) {
            lobbyGroups.value[lobbyType] = list
        }
    }

    /**
     * A lobby type with no stored banners gives an empty list.
     */
    fun getPartnerBanners(lobbyType: LobbyType): List<BannerItemResponse> = partnerBanners.value[lobbyType].orEmpty()

    /**
     * A null or empty list does not overwrite banners already stored for the lobby type.
     */
    fun putPartnerBanners(lobbyType: LobbyType, list: List<BannerItemResponse>?) {
        if (!list.isNullOrEmpty()) {
            partnerBanners.value[lobbyType] = list
        }
    }

}
