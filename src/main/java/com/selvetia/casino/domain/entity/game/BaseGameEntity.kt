package com.selvetia.casino.domain.entity.game

import android.os.Parcelable
import app.lobby3.LobbyCache
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import app.util4.formatFlooredWithUnit
import language.LanguageCode

/**
 * favorite, isHighlighted and rank read LobbyCache on every access, so one instance can report
 * different values over time.
 */
interface BaseGameEntity : Parcelable {
    val id: Long
    val providerKey: Long
    val title: String
    val isFavorite: Boolean
    val sortOrder: Int
    val url: String?
    val categoryIds: List<Int>
    val currencyCode: String?
    val minBet: Double
    val maxBet: Double
    val isTrending: Boolean
    val isAvailable: Boolean
    val lobbyType: LobbyType
    val isSupportedOnMobile: Boolean
    val horizontalTitle: String?
    val standardTitle: String?
    val verticalTitle: String?
    val tags: List<Long>
    val maxPlayers: Int?
    val paylines: List<BadgeEntity>
    val dimensions: Pair<*, *>?
    val timestamp: Long
    val rawTitle: String?
    val isPromoted: Boolean
    val uniqueKey: String

    /**
     * Determines if a game should be marked as a favorite
     */
    val favorite: Boolean
        get() = isFavorite || LobbyCache.isFavorite(id)

    /**
     * Validates if game has valid stake amounts
     */
    private fun hasValidStakes(): Boolean {
        // Both bounds must be strictly positive. A zero, negative or NaN bet on either side hides
        // the price range.
        return minBet > .0 && maxBet > .0
    }

    /**
     * Gets the game title for the given orientation
     */
    fun getTitleFor(orientation: LanguageCode): String {
        // The when has no else branch, so a new LanguageCode entry must get a branch here before
        // this compiles.
        return when (orientation) {
            LanguageCode.STANDARD -> standardTitle.orEmpty()
            LanguageCode.HORIZONTAL -> horizontalTitle.orEmpty()
            LanguageCode.VERTICAL -> verticalTitle.orEmpty()
        }
    }

    /**
     * Determines if a game should be highlighted
     */
    val isHighlighted: Boolean
        get() = isTrending || LobbyCache.isRemovedOrBlocked(id)

    /**
     * Gets the game's position for sorting
     */
    val rank: Int
        get() = LobbyCache.countBlockedNotRemoved(
            webPageId = id,
            current = sortOrder,
        )

    /**
     * Formats the price range string if valid stakes exist
     */
    fun formatPriceRange(): String? {
        return if (hasValidStakes()) {
            maxBet.formatFlooredWithUnit(currencyCode)
                .let { maxAmount ->
                    minBet.formatFlooredWithUnit(currencyCode)
                        .let { minAmount -> "%s - %s".format(maxAmount, minAmount) }
                }
        } else {
            // Callers must handle null whenever either stake fails the check.
            null
        }
    }

    /**
     * Cleans and formats the game title: '+' and '-' symbols are replaced with spaces
     * and the result is trimmed. Returns an empty string if there is no raw title.
     */
    fun getCleanTitle(): String {
            // Example: "Mega-Joker+" becomes "Mega Joker". Inner runs are kept, so "A+-B" becomes
            // "A  B" with two spaces.
            return rawTitle
                ?.replace("+", " ")
                ?.replace("-", " ")
                ?.trim() ?: ""
    }
}
