/*
 * Holds one campaign game as an immutable value, exposes it through BaseGameEntity, and lets
 * Android pass it between components as a Parcelable. Most of the BaseGameEntity overrides simply
 * return a private constructor field under another name. writeToParcel flattens every constructor
 * field in a fixed order, and CampaignGameItemCreator.createFromParcel reads them back in exactly
 * that order before calling the constructor, so the two methods must change together. In the
 * parcel, nullable numbers put a 0/1 presence int before the value, lists put a size int before
 * their elements, and booleans take a single int. CampaignGamesEntity reuses this creator for each
 * of its entries.
 */
package com.selvetia.casino.domain.entity.campaign

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import kotlinx.parcelize.parcelableCreator

/**
 * As a data class, equals, hashCode and copy cover all constructor fields, including private ones
 * such as backgroundImage or description that no override here exposes. hasDemo takes its default
 * from lobbyType: a LiveCasino item gets false and any other lobby gets true, unless a value is
 * passed.
 */
data class CampaignGameItemEntity(
    override val lobbyType: LobbyType,
    private val lobbyId: Long? = null,
    override val id: Long = -1,
    private val gameName: String? = null,
    private val providerId: Long = 0L,
    private val gameCoverImageUrl: String? = null,
    private val verticalCoverImageUrl: String? = null,
    override val url: String? = null,
    private val categoryId: Long = -1,
    private val themeIds: List<Long> = emptyList(),
    private val likeCount: Int = 0,
    private val isLiked: Boolean = false,
    override val isFavorite: Boolean = false,
    private val currency: String? = null,
    private val hasDemo: Boolean = lobbyType != LobbyType.LiveCasino,
    private val backgroundImage: String? = null,
    private val contributionPercent: Int? = null,
    private val languageFlagsId: List<Int> = emptyList(),
    private val horizontalCoverImageUrl: String? = null,
    private val hasJackpot: Boolean = false,
    private val jackPotIds: Pair<Int, Int>? = null,
    private val relumJackpotIds: Pair<String, String>? = null,
    private val maxLimit: Double = 0.0,
    private val minLimit: Double = 0.0,
    private val badgeTypes: List<BadgeEntity> = emptyList(),
    private val isFilterable: Boolean = true,
    private val isSearchable: Boolean = true,
    private val description: String? = null
) : BaseGameEntity, Parcelable {

    /**
     * The overrides below return differently named fields; uniqueKey depends on timestamp
     * returning providerId and providerKey returning categoryId.
     */
    override val sortOrder: Int get() = likeCount

    override val providerKey: Long get() = categoryId

    override val currencyCode: String? get() = currency

    override val rawTitle: String? get() = gameName

    override val tags: List<Long> get() = themeIds

    override val standardTitle: String? get() = gameCoverImageUrl

    override val minBet: Double get() = minLimit

    override val horizontalTitle: String? get() = horizontalCoverImageUrl

    override val dimensions: Pair<String, String>? get() = relumJackpotIds

    override val categoryIds: List<Int> get() = languageFlagsId

    /**
     * Stays null when contributionPercent was never set, so callers get no fallback number.
     */
    override val maxPlayers: Int? get() = contributionPercent

    override val maxBet: Double get() = maxLimit

    override val paylines: List<BadgeEntity> get() = badgeTypes

    override val timestamp: Long get() = providerId

    override val isTrending: Boolean get() = isLiked

    /**
     * Follows hasDemo, so with default arguments a LiveCasino item reports false and every other
     * lobby type reports true.
     */
    override val isAvailable: Boolean
        get() = hasDemo

    override val isPromoted: Boolean
        get() = hasJackpot

    override val title: String
        get() = getCleanTitle()

    override val isSupportedOnMobile: Boolean
        get() = isHighlighted

    override val verticalTitle: String? get() = verticalCoverImageUrl

    // Key built from id, provider, category, url and game name.
    override val uniqueKey: String get() = "$id$timestamp$providerKey$url$rawTitle"

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Field order must match CampaignGameItemCreator.createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum travels as its constant name, so createFromParcel can only restore it if
        // LobbyType.valueOf still knows that exact name.
        dest.writeString(lobbyType.name)
        // A null lobbyId writes a single 0, while lobbyId 42 writes 1 and then 42; the reader
        // skips readLong when it sees the 0.
        if (lobbyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(lobbyId)
        }
        dest.writeLong(id)
        dest.writeString(gameName)
        dest.writeLong(providerId)
        dest.writeString(gameCoverImageUrl)
        dest.writeString(verticalCoverImageUrl)
        dest.writeString(url)
        dest.writeLong(categoryId)
        // The size comes first so the reader knows how many longs follow; an empty list writes
        // just 0.
        dest.writeInt(themeIds.size)
        for (themeId in themeIds) {
            dest.writeLong(themeId)
        }
        dest.writeInt(likeCount)
        // Booleans are stored as 1 or 0 in a full int, because the reader expects one int per
        // flag.
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(currency)
        dest.writeInt(if (hasDemo) 1 else 0)
        dest.writeString(backgroundImage)
        if (contributionPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contributionPercent)
        }
        dest.writeInt(languageFlagsId.size)
        for (flagId in languageFlagsId) {
            dest.writeInt(flagId)
        }
        dest.writeString(horizontalCoverImageUrl)
        dest.writeInt(if (hasJackpot) 1 else 0)
        // Kotlin Pair is Serializable, so both jackpot pairs go through Java serialization; a null
        // pair is written as null and read back as null.
        dest.writeSerializable(jackPotIds)
        dest.writeSerializable(relumJackpotIds)
        dest.writeDouble(maxLimit)
        dest.writeDouble(minLimit)
        // Each badge writes its own fields inline after the count, so its layout must match what
        // BadgeEntity's creator reads on the way back.
        dest.writeInt(badgeTypes.size)
        for (badge in badgeTypes) {
            badge.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isFilterable) 1 else 0)
        dest.writeInt(if (isSearchable) 1 else 0)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignGameItemEntity> = CampaignGameItemCreator()
    }

    class CampaignGameItemCreator : Parcelable.Creator<CampaignGameItemEntity> {
        /**
         * Needed for the casts of readSerializable results to Pair types, which type erasure
         * leaves unchecked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CampaignGameItemEntity {
            // The !! and valueOf throw if the string is null or names no LobbyType, so a parcel
            // not laid out by writeToParcel fails here.
            val lobbyType = LobbyType.valueOf(parcel.readString()!!)
            // Mirrors the presence flag: a 0 means null and no long follows.
            val lobbyId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val id = parcel.readLong()
            val gameName = parcel.readString()
            val providerId = parcel.readLong()
            val gameCoverImageUrl = parcel.readString()
            val verticalCoverImageUrl = parcel.readString()
            val url = parcel.readString()
            val categoryId = parcel.readLong()
            val themeIdsSize = parcel.readInt()
            // Capacity is preset from the written size, and the loop then reads exactly that many
            // longs.
            val themeIds = ArrayList<Long>(themeIdsSize)
            for (index in 0 until themeIdsSize) {
                themeIds.add(parcel.readLong())
            }
            val likeCount = parcel.readInt()
            // Any non-zero int reads as true, which matches the 1 or 0 written for each boolean.
            val isLiked = parcel.readInt() != 0
            val isFavorite = parcel.readInt() != 0
            val currency = parcel.readString()
            val hasDemo = parcel.readInt() != 0
            val backgroundImage = parcel.readString()
            val contributionPercent: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val languageFlagsSize = parcel.readInt()
            val languageFlagsId = ArrayList<Int>(languageFlagsSize)
            for (index in 0 until languageFlagsSize) {
                languageFlagsId.add(parcel.readInt())
            }
            val horizontalCoverImageUrl = parcel.readString()
            val hasJackpot = parcel.readInt() != 0
            val jackPotIds = parcel.readSerializable() as Pair<Int, Int>?
            val relumJackpotIds = parcel.readSerializable() as Pair<String, String>?
            val maxLimit = parcel.readDouble()
            val minLimit = parcel.readDouble()
            val badgeTypesSize = parcel.readInt()
            val badgeTypes = ArrayList<BadgeEntity>(badgeTypesSize)
            for (index in 0 until badgeTypesSize) {
                // parcelableCreator looks up BadgeEntity's CREATOR, and each call reads one badge
                // from the current parcel position.
                badgeTypes.add(parcelableCreator<BadgeEntity>().createFromParcel(parcel))
            }
            val isFilterable = parcel.readInt() != 0
            val isSearchable = parcel.readInt() != 0
            val description = parcel.readString()
            // Arguments are positional, so their order must match the constructor parameters as
            // well as the order in which they were read.
            return CampaignGameItemEntity(
                lobbyType, lobbyId, id, gameName, providerId, gameCoverImageUrl, verticalCoverImageUrl, url,
                categoryId, themeIds, likeCount, isLiked, isFavorite, currency, hasDemo, backgroundImage,
                contributionPercent, languageFlagsId, horizontalCoverImageUrl, hasJackpot, jackPotIds,
                relumJackpotIds, maxLimit, minLimit, badgeTypes, isFilterable, isSearchable, description
            )
        }

        /**
         * Parcel calls this when reading typed arrays; every slot starts null and is filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<CampaignGameItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
