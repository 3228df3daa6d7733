/*
 * Carries one sport's id, image id, name and an optional list of tournaments between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.selvetia.casino.domain.entity.bonus

import android.os.Parcel
import android.os.Parcelable

data class SportBonusGameItemEntity(
    val sportId: Long,
    val sportImageId: Int,
    val sportName: String,
    val tournaments: List<BonusSportTournamentItemEntity>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        // A leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<BonusSportTournamentItemEntity>(size).apply {
                // Each tournament is read in place from the same parcel, so the tournament class's
                // own read order must match its writeToParcel or every later value shifts.
                repeat(size) { add(BonusSportTournamentItemEntity.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sportId)
        parcel.writeInt(sportImageId)
        // sportName is a non-null String, so the value written here is never null and the !! on
        // read holds for parcels made by this class.
        parcel.writeString(sportName)
        if (tournaments == null) {
            parcel.writeInt(0)
        } else {
            // On read, any nonzero flag counts as present, though only 1 is written; for example,
            // two tournaments give the ints 1, 2 and then both items.
            parcel.writeInt(1)
            parcel.writeInt(tournaments.size)
            tournaments.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SportBonusGameItemEntity> {
        override fun createFromParcel(parcel: Parcel): SportBonusGameItemEntity {
            return SportBonusGameItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<SportBonusGameItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
