/*
 * Carries one page of campaign games together with its total count and whether more pages exist,
 * and parcels all three as nullable values, each preceded by a 0/1 presence int. Entries are
 * written by each item's own writeToParcel and read back through CampaignGameItemEntity.CREATOR in
 * the same order.
 */
package com.selvetia.casino.domain.entity.campaign

import android.os.Parcel
import android.os.Parcelable

data class CampaignGamesEntity(
    val entries: List<CampaignGameItemEntity>?,
    private val gameCount: Int?,
    private val hasNext: Boolean?
) : Parcelable {

    override fun describeContents(): Int = 0

    // Field order must match CampaignGamesCreator.createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null entries list writes one 0, while a list of two writes 1, then 2, then both items.
        if (entries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entries.size)
            for (entry in entries) {
                entry.writeToParcel(dest, flags)
            }
        }
        if (gameCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameCount)
        }
        // A present hasNext takes two ints, the flag and then the value, while a null one takes
        // only the 0 flag.
        if (hasNext == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (hasNext) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignGamesEntity> = CampaignGamesCreator()
    }

    class CampaignGamesCreator : Parcelable.Creator<CampaignGamesEntity> {
        override fun createFromParcel(parcel: Parcel): CampaignGamesEntity {
            val entries: List<CampaignGameItemEntity>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // MutableList runs its lambda once per index in order, so each call consumes the
                // next item from the parcel.
                MutableList(size) {
                    CampaignGameItemEntity.CREATOR.createFromParcel(parcel)
                }
            }
            val gameCount: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val hasNext: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            return CampaignGamesEntity(entries, gameCount, hasNext)
        }

        override fun newArray(size: Int): Array<CampaignGamesEntity?> {
            return arrayOfNulls(size)
        }
    }
}
