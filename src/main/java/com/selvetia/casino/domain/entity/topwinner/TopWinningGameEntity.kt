/*
 * Holds one game's catalogue data together with a winner's id, amount and date, and exposes it
 * through the BaseGameEntity properties, most of which simply return one of its own fields. It is
 * passed between Android components through a hand-written Parcel format. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields, in the same order and with the
 * same encodings. Any mismatch shifts every later read and yields wrong values or an exception.
 */
package com.selvetia.casino.domain.entity.topwinner

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.parcelize.parcelableCreator

/**
 * Ids default to -1 and the currency defaults to the build configuration's currency id, so a
 * record built with only a lobby type is still complete. Only the constructor properties take part
 * in the data class equals, hashCode and copy.
 */
data class TopWinningGameEntity(
    override val lobbyType: LobbyType,
    val lobbyId: Long? = null,
    val currency: String = BuildConfigApp.CURRENCY_ID,
    override val id: Long = -1L,
    val providerId: Long = -1L,
    val categoryId: Long = -1L,
    val themeIds: List<Long> = emptyList(),
    val gameCoverImageUrl: String? = null,
    val verticalCoverImageUrl: String? = null,
    val horizontalCoverImageUrl: String? = null,
    val gameName: String? = null,
    val likeCount: Int = 0,
    val isLiked: Boolean = false,
    override val isFavorite: Boolean = false,
    override val url: String? = null,
    val hasDemo: Boolean = true,
    val backgroundImage: String? = null,
    val languageFlagsId: List<Int> = emptyList(),
    val maxLimit: Double = 0.0,
    val minLimit: Double = 0.0,
    val badgeTypes: List<BadgeEntity> = emptyList(),
    val isFilterable: Boolean = true,
    val isSearchable: Boolean = true,
    val hasJackpot: Boolean = false,
    val jackPotIds: Pair<*, *>? = null,
    val relumJackpotIds: Pair<*, *>? = null,
    val contributionPercent: Int? = null,
    val description: String? = null,
    val winnerId: String? = null,
    val winningAmount: String? = null,
    val winningDate: String? = null,
) : BaseGameEntity, Parcelable {
    override val horizontalTitle: String?
        get() = horizontalCoverImageUrl

    override val dimensions: Pair<*, *>?
        get() = relumJackpotIds

    override val maxPlayers: Int?
        get() = contributionPercent

    override val currencyCode: String
        get() = currency

    override val rawTitle: String?
        get() = gameName

    override val verticalTitle: String?
        get() = verticalCoverImageUrl

    override val standardTitle: String?
        get() = gameCoverImageUrl

    override val sortOrder: Int
        get() = likeCount

    override val isPromoted: Boolean
        get() = hasJackpot

    override val providerKey: Long
        get() = categoryId

    override val timestamp: Long
        get() = providerId

    /**
     * Computed by getCleanTitle on each access and never stored, so it is neither parcelled nor
     * part of equality.
     */
    override val title: String
        get() = getCleanTitle()

    override val categoryIds: List<Int>
        get() = languageFlagsId

    override val tags: List<Long>
        get() = themeIds

    override val paylines: List<BadgeEntity>
        get() = badgeTypes

    override val minBet: Double
        get() = minLimit

    override val maxBet: Double
        get() = maxLimit

    override val isTrending: Boolean
        get() = isLiked

    override val isAvailable: Boolean
        get() = hasDemo

    override val isSupportedOnMobile: Boolean
        get() = isHighlighted

    // Identity key built from the game ids, url, name and the winner data.
    override val uniqueKey: String
        get() = "$id$providerId$categoryId$url$rawTitle$winnerId$winningDate"

    companion object CREATOR : Parcelable.Creator<TopWinningGameEntity> {
        override fun createFromParcel(parcel: Parcel): TopWinningGameEntity {
            // Arguments are evaluated top to bottom, so the named arguments here double as the
            // read order. A 0 flag restores null for lobbyId and contributionPercent. Each list is
            // rebuilt by first reading its size and then that many elements. For example, a stored
            // size of 2 for themeIds consumes the next two longs. The lobby type and currency are
            // read with a non-null assertion because writeToParcel always writes non-null strings
            // for them. LobbyType.valueOf throws if the stored name matches no constant.
            return TopWinningGameEntity(
                lobbyType = LobbyType.valueOf(parcel.readString()!!),
                lobbyId = if (parcel.readInt() == 0) null else parcel.readLong(),
                currency = parcel.readString()!!,
                id = parcel.readLong(),
                providerId = parcel.readLong(),
                categoryId = parcel.readLong(),
                themeIds = List(parcel.readInt()) { parcel.readLong() },
                gameCoverImageUrl = parcel.readString(),
                verticalCoverImageUrl = parcel.readString(),
                horizontalCoverImageUrl = parcel.readString(),
                gameName = parcel.readString(),
                likeCount = parcel.readInt(),
                isLiked = parcel.readInt() != 0,
                isFavorite = parcel.readInt() != 0,
                url = parcel.readString(),
                hasDemo = parcel.readInt() != 0,
                backgroundImage = parcel.readString(),
                languageFlagsId = List(parcel.readInt()) { parcel.readInt() },
                maxLimit = parcel.readDouble(),
                minLimit = parcel.readDouble(),
                badgeTypes = List(parcel.readInt()) { parcelableCreator<BadgeEntity>().createFromParcel(parcel) },
                isFilterable = parcel.readInt() != 0,
                isSearchable = parcel.readInt() != 0,
                hasJackpot = parcel.readInt() != 0,
                jackPotIds = parcel.readSerializable() as Pair<*, *>?,
                relumJackpotIds = parcel.readSerializable() as Pair<*, *>?,
                contributionPercent = if (parcel.readInt() == 0) null else parcel.readInt(),
                description = parcel.readString(),
                winnerId = parcel.readString(),
                winningAmount = parcel.readString(),
                winningDate = parcel.readString(),
            )
        }

        /**
         * Required by Parcelable.Creator for unparcelling arrays; the slots start null and are
         * filled by the caller.
         */
        override fun newArray(size: Int): Array<TopWinningGameEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The field order here is the parcel layout that createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lobbyType.name)
        // A nullable primitive is stored as an int flag, 0 for null and 1 for present, followed by
        // the value only when present. A null lobbyId therefore takes one int and a value of 7
        // takes an int plus a long.
        if (lobbyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(lobbyId)
        }
        dest.writeString(currency)
        dest.writeLong(id)
        dest.writeLong(providerId)
        dest.writeLong(categoryId)
        // The size is written before the elements so the reader knows how many to consume; an
        // empty list writes just 0.
        dest.writeInt(themeIds.size)
        for (value in themeIds) {
            dest.writeLong(value)
        }
        dest.writeString(gameCoverImageUrl)
        dest.writeString(verticalCoverImageUrl)
        dest.writeString(horizontalCoverImageUrl)
        dest.writeString(gameName)
        dest.writeInt(likeCount)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(url)
        dest.writeInt(if (hasDemo) 1 else 0)
        dest.writeString(backgroundImage)
        dest.writeInt(languageFlagsId.size)
        for (value in languageFlagsId) {
            dest.writeInt(value)
        }
        dest.writeDouble(maxLimit)
        dest.writeDouble(minLimit)
        dest.writeInt(badgeTypes.size)
        // Each badge writes itself and is read back through its own Parcelable creator. No null
        // marker is written, so every badge must be non-null.
        for (value in badgeTypes) {
            value.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isFilterable) 1 else 0)
        dest.writeInt(if (isSearchable) 1 else 0)
        dest.writeInt(if (hasJackpot) 1 else 0)
        // The pairs go through Java serialization and are cast back to Pair on read, so their
        // contents must be Serializable for the write to succeed.
        dest.writeSerializable(jackPotIds)
        dest.writeSerializable(relumJackpotIds)
        // Uses the same 0/1 presence flag as lobbyId, with an int payload instead of a long.
        if (contributionPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contributionPercent)
        }
        dest.writeString(description)
        dest.writeString(winnerId)
        dest.writeString(winningAmount)
        dest.writeString(winningDate)
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
