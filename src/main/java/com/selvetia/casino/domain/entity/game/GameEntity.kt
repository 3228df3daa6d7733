/*
 * Holds one casino game's data and exposes it through the BaseGameEntity properties, most of which
 * simply return the matching private constructor field. It also copies itself across an Android
 * Parcel. writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so adding, removing or reordering a field means changing both
 * in step. Booleans travel as 1/0 ints, lists as a count followed by their elements, nullable
 * numbers as a presence flag then the value, and lobbyType by its enum name. equals, hashCode and
 * toString each cover all 28 constructor fields, so two instances built from the same data compare
 * equal and hash alike.
 */
package com.selvetia.casino.domain.entity.game

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.parcelize.parcelableCreator

/**
 * Data model representing a casino game.
 *
 * Implements [BaseGameEntity] and [Parcelable].
 *
 * @property id Unique identifier of the game.
 * @property providerId Unique identifier of the game provider.
 * @property categoryId Identifier of the game's category.
 * @property themeIds Identifiers of the game's themes.
 * @property gameCoverImageUrl Cover image URL.
 * @property verticalCoverImageUrl Vertical cover image URL.
 * @property horizontalCoverImageUrl Horizontal cover image URL.
 * @property gameName Raw game name.
 * @property likeCount Number of likes the game has received.
 * @property isLiked True if the game is liked.
 * @property isFavorite True if the game is marked as a favorite.
 * @property url URL for launching the game.
 * @property lobbyType Lobby the game belongs to ([LobbyType]).
 * @property lobbyId Identifier of the lobby.
 * @property hasDemo Flag indicating demo mode availability; live casino games have none by default.
 * @property backgroundImage Background image URL.
 * @property languageFlagsId IDs of language flags.
 * @property maxLimit Maximum limit.
 * @property minLimit Minimum limit.
 * @property badgeTypes Badges of the game.
 * @property isFilterable True if the game can be filtered.
 * @property isSearchable True if the game can be searched.
 * @property hasJackpot Flag for jackpot association.
 * @property jackPotIds Associated jackpot IDs.
 * @property relumJackpotIds Associated relum jackpot IDs.
 * @property contributionPercent Jackpot contribution percentage.
 * @property currency Currency code.
 * @property description Game description text.
 */
class GameEntity(
    override val id: Long = -1,
    private val providerId: Long = -1,
    private val categoryId: Long = -1,
    private val themeIds: List<Long> = emptyList(),
    private val gameCoverImageUrl: String? = null,
    private val verticalCoverImageUrl: String? = null,
    private val horizontalCoverImageUrl: String? = null,
    private val gameName: String? = null,
    private val likeCount: Int = 0,
    private val isLiked: Boolean = false,
    override val isFavorite: Boolean = false,
    override val url: String? = null,
    override val lobbyType: LobbyType,
    private val lobbyId: Long? = null,
    private val hasDemo: Boolean = lobbyType != LobbyType.LiveCasino,
    private val backgroundImage: String? = null,
    private val languageFlagsId: List<Int> = emptyList(),
    private val maxLimit: Double = 0.0,
    private val minLimit: Double = 0.0,
    private val badgeTypes: List<BadgeEntity> = emptyList(),
    private val isFilterable: Boolean = true,
    private val isSearchable: Boolean = true,
    private val hasJackpot: Boolean = false,
    private val jackPotIds: Pair<*, *>? = null,
    private val relumJackpotIds: Pair<*, *>? = null,
    private val contributionPercent: Int? = null,
    private val currency: String = BuildConfigApp.CURRENCY_ID,
    private val description: String? = null,
) : BaseGameEntity, Parcelable {
    override val isPromoted: Boolean
        get() = hasJackpot

    override val currencyCode: String
        get() = currency

    override val paylines: List<BadgeEntity>
        get() = badgeTypes

    override val verticalTitle: String?
        get() = verticalCoverImageUrl

    override val providerKey: Long
        get() = categoryId

    override val tags: List<Long>
        get() = themeIds

    override val rawTitle: String?
        get() = gameName

    override val timestamp: Long
        get() = providerId

    /**
     * Joins the values with no separator. For example, id 5, providerId 7, categoryId 3, a null
     * url and gameName "Slots" give "573nullSlots", because a null inside a string template
     * renders as "null".
     */
    override val uniqueKey: String
        get() = "$id$timestamp$providerKey$url$rawTitle"

    override val sortOrder: Int
        get() = likeCount

    override val title: String
        get() = getCleanTitle()

    override val minBet: Double
        get() = maxLimit

    override val maxBet: Double
        get() = minLimit

    override val isTrending: Boolean
        get() = isLiked

    override val isSupportedOnMobile: Boolean
        get() = isHighlighted

    /**
     * Unless passed explicitly, hasDemo defaults to false when lobbyType is LobbyType.LiveCasino
     * and true for every other lobby type, so this value is fixed at construction.
     */
    override val isAvailable: Boolean
        get() = hasDemo

    override val dimensions: Pair<*, *>?
        get() = relumJackpotIds

    override val maxPlayers: Int?
        get() = contributionPercent

    override val horizontalTitle: String?
        get() = horizontalCoverImageUrl

    override val standardTitle: String?
        get() = gameCoverImageUrl

    override val categoryIds: List<Int>
        get() = languageFlagsId

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int =
        0

    /**
     * Every write here has a matching read at the same position in createFromParcel; writing one
     * field out of order shifts every later read and yields wrong values or an exception.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(providerId)
        dest.writeLong(categoryId)

        // The count goes first so the reader knows how many longs follow; an empty list writes
        // just the 0.
        dest.writeInt(themeIds.size)
        themeIds.forEach {
            dest.writeLong(it)
        }
        dest.writeString(gameCoverImageUrl)
        dest.writeString(verticalCoverImageUrl)
        dest.writeString(horizontalCoverImageUrl)
        dest.writeString(gameName)
        dest.writeInt(likeCount)
        // Booleans are stored as ints, and the reader treats any nonzero int as true.
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(url)
        // Stored by name; the reader's LobbyType.valueOf throws IllegalArgumentException if the
        // name does not match a constant of the reading build.
        dest.writeString(lobbyType.name)
        // A 1 followed by the long marks a present lobbyId, and a lone 0 marks null, matching the
        // conditional read in createFromParcel.
        lobbyId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (hasDemo) 1 else 0)
        dest.writeString(backgroundImage)

        // Same count-then-elements layout as themeIds, but with ints.
        dest.writeInt(languageFlagsId.size)
        languageFlagsId.forEach {
            dest.writeInt(it)
        }

        dest.writeDouble(maxLimit)
        dest.writeDouble(minLimit)

        // Each badge writes itself; the reader rebuilds them with the parcelize creator for
        // BadgeEntity, so both sides rely on BadgeEntity's own layout.
        dest.writeInt(badgeTypes.size)
        badgeTypes.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(if (isFilterable) 1 else 0)
        dest.writeInt(if (isSearchable) 1 else 0)
        dest.writeInt(if (hasJackpot) 1 else 0)

        // Pairs go through Java serialization, which carries null as null and needs the pair's
        // elements to be serializable at runtime; the reader casts the result back to Pair<*, *>?.
        dest.writeSerializable(jackPotIds)
        dest.writeSerializable(relumJackpotIds)
        // Uses the same 1/0 presence flag as lobbyId, so a null percent costs a single int.
        contributionPercent?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }

        // currency is non-null, so the reader applies !! to it, while description may come back
        // null.
        dest.writeString(currency)
        dest.writeString(description)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another GameEntity can be equal, so a different BaseGameEntity implementation
        // carrying the same data is not equal to this one.
        if (other !is GameEntity) return false

        if (id != other.id) return false
        if (providerId != other.providerId) return false
        if (categoryId != other.categoryId) return false
        if (themeIds != other.themeIds) return false
        if (gameCoverImageUrl != other.gameCoverImageUrl) return false
        if (verticalCoverImageUrl != other.verticalCoverImageUrl) return false
        if (horizontalCoverImageUrl != other.horizontalCoverImageUrl) return false
        if (gameName != other.gameName) return false
        if (likeCount != other.likeCount) return false
        if (isLiked != other.isLiked) return false
        if (isFavorite != other.isFavorite) return false
        if (url != other.url) return false
        if (lobbyType != other.lobbyType) return false
        if (lobbyId != other.lobbyId) return false
        if (hasDemo != other.hasDemo) return false
        if (backgroundImage != other.backgroundImage) return false
        if (languageFlagsId != other.languageFlagsId) return false
        // compareTo makes NaN equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with Double.hashCode below.
        if (maxLimit.compareTo(other.maxLimit) != 0) return false
        if (minLimit.compareTo(other.minLimit) != 0) return false
        if (badgeTypes != other.badgeTypes) return false
        if (isFilterable != other.isFilterable) return false
        if (isSearchable != other.isSearchable) return false
        if (hasJackpot != other.hasJackpot) return false
        if (jackPotIds != other.jackPotIds) return false
        if (relumJackpotIds != other.relumJackpotIds) return false
        if (contributionPercent != other.contributionPercent) return false
        if (currency != other.currency) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Folds the same fields that equals compares, using the usual 31 multiplier, so equal
     * instances always produce equal hashes; null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + providerId.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + themeIds.hashCode()
        result = 31 * result + (gameCoverImageUrl?.hashCode() ?: 0)
        result = 31 * result + (verticalCoverImageUrl?.hashCode() ?: 0)
        result = 31 * result + (horizontalCoverImageUrl?.hashCode() ?: 0)
        result = 31 * result + (gameName?.hashCode() ?: 0)
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + lobbyType.hashCode()
        result = 31 * result + (lobbyId?.hashCode() ?: 0)
        result = 31 * result + hasDemo.hashCode()
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + languageFlagsId.hashCode()
        result = 31 * result + maxLimit.hashCode()
        result = 31 * result + minLimit.hashCode()
        result = 31 * result + badgeTypes.hashCode()
        result = 31 * result + isFilterable.hashCode()
        result = 31 * result + isSearchable.hashCode()
        result = 31 * result + hasJackpot.hashCode()
        result = 31 * result + (jackPotIds?.hashCode() ?: 0)
        result = 31 * result + (relumJackpotIds?.hashCode() ?: 0)
        result = 31 * result + (contributionPercent?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the image and launch URLs, so the result can be long.
     */
    override fun toString(): String {
        return "GameEntity(id=$id, providerId=$providerId, categoryId=$categoryId, themeIds=$themeIds, " +
                "gameCoverImageUrl=$gameCoverImageUrl, verticalCoverImageUrl=$verticalCoverImageUrl, horizontalCoverImageUrl=$horizontalCoverImageUrl, " +
                "gameName=$gameName, likeCount=$likeCount, isLiked=$isLiked, isFavorite=$isFavorite, url=$url, lobbyType=$lobbyType, " +
                "lobbyId=$lobbyId, hasDemo=$hasDemo, backgroundImage=$backgroundImage, languageFlagsId=$languageFlagsId, " +
                "maxLimit=$maxLimit, minLimit=$minLimit, badgeTypes=$badgeTypes, isFilterable=$isFilterable, isSearchable=$isSearchable, " +
                "hasJackpot=$hasJackpot, jackPotIds=$jackPotIds, relumJackpotIds=$relumJackpotIds, contributionPercent=$contributionPercent, " +
                "currency=$currency, description=$description)"
    }

    /**
     * Named CREATOR so the companion compiles to the static CREATOR field that Android's Parcel
     * looks up when rebuilding a GameEntity.
     */
    companion object CREATOR : Parcelable.Creator<GameEntity> {
        override fun createFromParcel(parcel: Parcel): GameEntity {
            val id = parcel.readLong()
            val providerId = parcel.readLong()
            val categoryId = parcel.readLong()
            // themeIds are read before the constructor call because they follow the three ids
            // directly. Every later field is read inside the named arguments, which Kotlin
            // evaluates in the order written, keeping the reads aligned with writeToParcel.
            val themeIdsSize = parcel.readInt()
            val tagIds = mutableListOf<Long>()
            // A zero or negative count makes repeat run no times and leaves the list empty.
            repeat(themeIdsSize) {
                tagIds.add(parcel.readLong())
            }
            // lobbyId and contributionPercent read their flag first and read the value only when
            // the flag is nonzero. The languageFlagsId and badgeTypes lists read their count
            // inline before their elements.
            return GameEntity(
                id = id,
                providerId = providerId,
                categoryId = categoryId,
                themeIds = tagIds,
                gameCoverImageUrl = parcel.readString(),
                verticalCoverImageUrl = parcel.readString(),
                horizontalCoverImageUrl = parcel.readString(),
                gameName = parcel.readString(),
                likeCount = parcel.readInt(),
                isLiked = parcel.readInt() != 0,
                isFavorite = parcel.readInt() != 0,
                url = parcel.readString(),
                lobbyType = LobbyType.valueOf(parcel.readString()!!),
                lobbyId = if (parcel.readInt() != 0) parcel.readLong() else null,
                hasDemo = parcel.readInt() != 0,
                backgroundImage = parcel.readString(),
                languageFlagsId = ArrayList<Int>().apply { repeat(parcel.readInt()) { this.add(parcel.readInt()) } },
                maxLimit = parcel.readDouble(),
                minLimit = parcel.readDouble(),
                badgeTypes = ArrayList<BadgeEntity>().apply { repeat(parcel.readInt()) { this.add(parcelableCreator<BadgeEntity>().createFromParcel(parcel)) } },
                isFilterable = parcel.readInt() != 0,
                isSearchable = parcel.readInt() != 0,
                hasJackpot = parcel.readInt() != 0,
                jackPotIds = parcel.readSerializable() as Pair<*, *>?,
                relumJackpotIds = parcel.readSerializable() as Pair<*, *>?,
                contributionPercent = if (parcel.readInt() != 0) parcel.readInt() else null,
                currency = parcel.readString()!!,
                description = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<GameEntity?>(size)
    }
}
