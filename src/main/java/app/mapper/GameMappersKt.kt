/*
 * Translates lobby product responses from the dynamics and partner APIs into GameEntity values,
 * and turns FilterGameParams into the universal API's product request. The dynamics mapper merges
 * favourite, like and jackpot data from its caller with the response. The partner mapper reads
 * favourite state from LobbyCache and prefixes each image with the supplied path. The request
 * mapper builds its limit through toLimitItem, which drops limits that are not a positive, ordered
 * pair.
 */
package app.mapper

import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.game.GameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.response.casino.lobby.CDProductItemResponse
import com.telbelia.universalapi.data.request.lobby.CUCategoriesItemRequest
import com.telbelia.universalapi.data.request.lobby.CUProductRequest
import com.telbelia.universalapi.data.response.lobby.CULimitsItem
import com.telbelia.universalapi.data.response.lobby.PartnerLobbyProductItem
import app.icons3.LanguageFlags
import app.lobby3.LobbyCache
import app.util4.doubleOrZero
import app.util4.longOrZero
import filter.FilterGameParams

/**
 * Maps [CDProductItemResponse] to [BaseGameEntity].
 */
fun CDProductItemResponse.toBaseGameEntity(
    lobbyType: LobbyType,
    isFavoriteArg: Boolean = false,
    isLikedArg: Boolean = false,
    availableCurrency: Pair<*, *>? = null,
    associatedJackpot: Pair<*, *>? = null,
    playerCurrencyCode: String? = null,
): BaseGameEntity {
    // Currency precedence is the player's currency first, then the product's currencyId, then the
    // build default.
    val currency =  playerCurrencyCode ?: this.currencyId ?: BuildConfigApp.CURRENCY_ID
    // Like and favourite are true if either the argument or the response says so. A non-null
    // associatedJackpot sets hasJackpot to true even when the response flag is false. Missing
    // limits go through doubleOrZero.
    return GameEntity(
        id = this.id,
        providerId = this.gameProviderId,
        categoryId = this.categoryId,
        themeIds = this.themeIds ?: emptyList(),
        gameCoverImageUrl = this.image?.trim(),
        verticalCoverImageUrl = this.verticalImage?.trim(),
        horizontalCoverImageUrl = this.horizontalImage?.trim(),
        description = this.description,
        likeCount = this.likesCount,
        isLiked = isLikedArg || this.isLiked, // Combining arg and response value
        isFavorite = isFavoriteArg || this.isFavorite, // Combining arg and response value
        url = this.url,
        lobbyType = lobbyType,
        hasDemo = this.hasDemo,
        backgroundImage = this.backgroundImage,
        languageFlagsId = LanguageFlags.toFlagIcons(this.languageIds),
        maxLimit = this.maxLimit.doubleOrZero(),
        minLimit = this.minLimit.doubleOrZero(),
        badgeTypes = if (!this.badgeTypeIds.isNullOrEmpty()) {
            // Badges are looked up only for a non-empty id list; a null or empty list gives no
            // badges.
            BadgeType.getBadgesByIds(this.badgeTypeIds)
        } else emptyList(),
        isFilterable = this.isFilterable,
        isSearchable = this.isSearchable,
        hasJackpot = this.hasJackpot || associatedJackpot != null,
        jackPotIds = associatedJackpot,
        contributionPercent = this.contributionPercent,
        currency = currency,
    )
}
/**
 * Maps [PartnerLobbyProductItem] to [BaseGameEntity].
 */
fun PartnerLobbyProductItem.toBaseGameEntity(
    lobbyType: LobbyType,
    currency: String,
    badges: List<BadgeEntity>,
    imagePath: String?
): BaseGameEntity {
    // The cover prefers standardImage over image, and each image URL is imagePath followed by the
    // file name. Limits come only from the first limits entry. Badges are the given entities whose
    // id appears in badgeTypeIds, and showOnLobby sets both isFilterable and isSearchable.
    return GameEntity(
        id = this.id,
        providerId = this.gameProviderId,
        categoryId = this.categoryId,
        gameCoverImageUrl = imagePath?.plus(this.standardImage?.trim() ?: this.image?.trim()),
        verticalCoverImageUrl = imagePath?.plus(this.verticalImage?.trim()),
        horizontalCoverImageUrl = imagePath?.plus(this.horizontalImage?.trim()),
        gameName = this.description,
        likeCount = this.likeCount,
        isLiked = LobbyCache.isRemovedOrBlocked(this.id),
        isFavorite = LobbyCache.isFavorite(this.id),
        url = this.url,
        lobbyType = lobbyType,
        hasDemo = this.hasDemo,
        backgroundImage = imagePath?.plus(this.backgroundImage),
        languageFlagsId = LanguageFlags.toFlagIcons(this.languageIds),
        maxLimit = this.limits?.firstOrNull()?.maxLimit.doubleOrZero(),
        minLimit = this.limits?.firstOrNull()?.minLimit.doubleOrZero(),
        badgeTypes = badges.filter { it.id in this.badgeTypeIds.orEmpty() },
        isFilterable = this.showOnLobby,
        isSearchable = this.showOnLobby,
        hasJackpot = this.hasJackpot,
        contributionPercent = this.contributionPercent,
        currency = currency,
    )
}

/**
 * Maps [FilterGameParams] to [CUProductRequest].
 */
fun FilterGameParams.toProductRequest(): CUProductRequest {
    // Each provider id becomes a category item converted to Long. Missing providers or themes are
    // sent as empty lists, and lobbyCategoryId goes through longOrZero.
    return CUProductRequest(
        lobbyId = this.lobbyCategoryId.longOrZero(),
        groupId = this.selectedCategoryId,
        categories = this._providerIds?.map { provider ->
            CUCategoriesItemRequest(provider.toLong())
        } ?: emptyList(),
        themeIds = this.themes ?: emptyList(),
        gameName = this.query,
        limit = this.toLimitItem(),
        page = this.page,
        count = this.count,
    )
}

/**
 * Helper function to extract and validate the limit item from [FilterGameParams].
 */
private fun FilterGameParams.toLimitItem(): CULimitsItem? {
    // A limit is sent only when both bounds are positive and max is at least min. For example,
    // 10–50 passes, while 0–50 or 60–50 give null, so the request carries no limit.
    return if (
        this.maxLimit != null && this.minLimit != null
        && this.maxLimit > 0f
        && this.minLimit > 0f
        && this.maxLimit >= this.minLimit
    ) {
        // The Float bounds are widened to Double for the request item.
        CULimitsItem(
            minLimit = this.minLimit.toDouble(),
            maxLimit = this.maxLimit.toDouble(),
        )
    } else null
}
