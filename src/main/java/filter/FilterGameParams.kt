/*
 * Describes one game query for a lobby and turns raw filter choices into the values sent onward.
 * The category, provider and theme fields each pass through a getter that replaces special values
 * with a fallback. A default category resolves to the lobby's category from CategoryCache, and a
 * list containing 0 clears the provider or theme filter. The lobby id is read from LobbyCache when
 * the object is built and looked up again on read if that gave null.
 */
package filter

import app.lobby3.LobbyCache
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.casino.domain.enums.LobbyType

data class FilterGameParams(
    val lobby: LobbyType,
    val typeId: Int? = null,
    private val lobbyId: Long? = LobbyCache.getLobbyResponse(lobby)?.id,
    val categoryId: Long? = null,
    val providerIds: List<Long>? = null,
    val themeIds: List<Long>? = null,
    val page: Int = 0,
    val count: Int = 30,
    val query: String? = null,
    val minLimit: Float? = null,
    val maxLimit: Float? = null,
    val sortType: LobbySortType? = null,
) {

    // Falls back to the lobby's all-games category when no specific category is chosen
    val selectedCategoryId: Long
        get() = if (categoryId != null && !isDefaultCategory()) {
            categoryId
        } else {
            // Example: categoryId 1 counts as default, so the id of CategoryCache's category for
            // this lobby is returned instead.
            allGamesId
        }

    val lobbyCategoryId: Long?
        get() = lobbyCategoryIdOrLookup()

    // A list containing 0 applies no provider filter
    val _providerIds: List<Long>?
        get() = if (providerIds?.contains(0L) == true) {
            // Example: [0, 12] yields null, while [12, 14] is passed through unchanged.
            null
        } else {
            providerIds
        }

    // A list containing 0 applies no theme filter
    val themes: List<Long>?
        get() = if (themeIds?.contains(0L) == true) {
            null
        } else {
            themeIds
        }

    private fun lobbyCategoryIdOrLookup(): Long? {
        // The constructor's lookup may have run before LobbyCache held this lobby, so a null
        // result is retried here.
        return lobbyId ?: LobbyCache.getLobbyResponse(lobby)?.id
    }

    private fun isDefaultCategory(): Boolean {
        // Null, 0 and 1 all count as the default category.
        return categoryId == null || categoryId == 0L || categoryId == 1L || categoryId == 0L
    }

    private val allGamesId: Long
        get() = CategoryCache.getCategoryForLobby(lobby).id

    override fun toString(): String {
        // Lists are printed as sizes only. The derived getters run here, so printing reads
        // CategoryCache.
        return "FilterGameParams(lobby=$lobby, categoryId=$categoryId, providerIds=${providerIds?.size}, " +
            "themeIds=${themeIds?.size}, page=$page, count=$count, query=$query, minLimit=$minLimit, " +
            "maxLimit=$maxLimit, selectedThemes=${themes?.size}, selectedProviders=${_providerIds?.size}, " +
            "selectedCategoryId=$selectedCategoryId)"
    }
}
