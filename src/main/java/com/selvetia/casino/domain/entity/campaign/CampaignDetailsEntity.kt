/*
 * Carries an optional campaign, a game count and lists of casino and sport games between Android
 * components as a Parcelable. writeToParcel writes a presence flag and the campaign, then the
 * count, then each list as its size followed by its items, and the Parcel constructor behind
 * CREATOR reads them back in exactly this order.
 */
package com.selvetia.casino.domain.entity.campaign

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CampaignDetailsEntity(
    val details: CampaignEntity?,
    val gamesCount: Int = 0,
    val casinoGames: List<CampaignGameItemEntity> = emptyList(),
    val sportGames: List<SportCampaignGameItemEntity> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks missing details
        if (parcel.readInt() == 0) null else CampaignEntity.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<CampaignGameItemEntity>(size).apply {
                repeat(size) { add(CampaignGameItemEntity.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<SportCampaignGameItemEntity>(size).apply {
                // Sport items are rebuilt through the creator that kotlinx.parcelize's
                // parcelableCreator finds for SportCampaignGameItemEntity, which must read exactly
                // what that class's writeToParcel writes.
                repeat(size) { add(parcelableCreator<SportCampaignGameItemEntity>().createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
        // gamesCount is written as its own value and is not recomputed from the list sizes; for
        // example, no details, gamesCount 3, two casino games and no sport games give 0, 3, 2, the
        // two items, then 0.
        parcel.writeInt(gamesCount)
        // The lists are never null, so an empty list is just a size of 0 with no presence flag.
        parcel.writeInt(casinoGames.size)
        casinoGames.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(sportGames.size)
        sportGames.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): CampaignDetailsEntity {
            return CampaignDetailsEntity(parcel)
        }

        override fun newArray(size: Int): Array<CampaignDetailsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
