/*
 * Carries one lobby content block: identifiers, card display switches, image and logo URLs,
 * translated texts, a games count and an optional list of game items. Most fields are private, so
 * callers read only the public ids, tabIconUrl, games and the tab name through its getter. The
 * data travels as a Parcel, where writeToParcel and CREATOR must list the fields in the same order
 * as the constructor.
 */
package com.selvetia.casino.domain.entity.lobby

import android.os.Parcel
import android.os.Parcelable

/**
 * Positional order here is the order createFromParcel passes arguments, so inserting or reordering
 * a field means changing writeToParcel and CREATOR at the same spot.
 */
data class CUContentEntity(
    private val lobbyId: Long? = null,
    val groupId: Long? = null,
    val providerId: Long? = null,
    val themeId: Long? = null,
    private val isTitleOnCardOn: Boolean?,
    private val isDescriptionOnCardOn: Boolean?,
    private val isParallaxOn: Boolean?,
    private val mainImageUrl: String?,
    private val backgroundImageUrl: String?,
    private val isProviderLogoOn: Boolean?,
    private val providerLogoStyle: Int?,
    private val providerLogoUrl: String?,
    private val tabNameTranslation: String?,
    private val titleTranslation: String?,
    private val descriptionTranslation: String?,
    private val gamesCount: Int?, // games Count
    private val viewAllUrl: String?,
    val tabIconUrl: String?,
    val games: List<Parcelable?>?
) : Parcelable {
    fun getTabNameTranslation(): String? = tabNameTranslation

    override fun describeContents(): Int = 0

    /**
     * Every nullable number or boolean is a presence int followed by the value: lobbyId 42 writes
     * 1 then 42 as a long, null writes only 0, and isParallaxOn false writes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lobbyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lobbyId)
        }
        if (groupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(groupId)
        }
        if (providerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(providerId)
        }
        if (themeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(themeId)
        }
        if (isTitleOnCardOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTitleOnCardOn) 1 else 0)
        }
        if (isDescriptionOnCardOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDescriptionOnCardOn) 1 else 0)
        }
        if (isParallaxOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isParallaxOn) 1 else 0)
        }
        // Strings skip the presence int because writeString records null itself and readString
        // returns it.
        parcel.writeString(mainImageUrl)
        parcel.writeString(backgroundImageUrl)
        if (isProviderLogoOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isProviderLogoOn) 1 else 0)
        }
        if (providerLogoStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(providerLogoStyle)
        }
        parcel.writeString(providerLogoUrl)
        parcel.writeString(tabNameTranslation)
        parcel.writeString(titleTranslation)
        parcel.writeString(descriptionTranslation)
        if (gamesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gamesCount)
        }
        parcel.writeString(viewAllUrl)
        parcel.writeString(tabIconUrl)
        // The list writes its presence int, its size and then each element; two games give 1, 2
        // and two parcelables, while an empty list gives 1, 0 and comes back empty rather than
        // null.
        if (games == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(games.size)
            for (e in games) {
                parcel.writeParcelable(e, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CUContentEntity> {
            override fun createFromParcel(parcel: Parcel): CUContentEntity {
                // Each let reads the presence int first and reads the value only when it is
                // nonzero, so the reads track the writes exactly; one missing or extra read shifts
                // every field after it.
                return CUContentEntity(
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                        .let {
                            if (it == 0) null else {
                                val games = ArrayList<Parcelable?>()
                                // The range end is read once, so the loop runs exactly the written
                                // size.
                                for (i in 0 until parcel.readInt()) {
                                    games.add(
                                        parcel.readParcelable(
                                            CUContentEntity::class.java.classLoader
                                        )
                                    )
                                }
                                games
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<CUContentEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
