/*
 * Groups a tournament's optional id and name with an optional list of sport events and parcels
 * them as one unit. The event list is written as a presence flag, a size and then each event
 * through its own writeToParcel. createFromParcel reads it back through
 * BonusSportEventItemEntity's CREATOR, so the two classes' formats are coupled.
 */
package com.selvetia.casino.domain.entity.bonus

import android.os.Parcel
import android.os.Parcelable

data class BonusSportTournamentItemEntity(
    val tournamentId: Long? = null,
    val tournamentName: String? = null,
    val events: List<BonusSportEventItemEntity>? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(tournamentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(tournamentId)
        }
        dest.writeString(tournamentName)

        // A null list writes a single 0, while an empty list writes 1 and then size 0, so the
        // reader restores null and empty as distinct values.
        if(events == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(events.size)
            events.forEach { bonusSportEventItem: BonusSportEventItemEntity->
                bonusSportEventItem.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BonusSportTournamentItemEntity> {
        override fun createFromParcel(parcel: Parcel): BonusSportTournamentItemEntity {

            val tournamentId: Long? = if(parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val tournamentName: String? = parcel.readString()
            // The rebuilt list is a MutableList, but the constructor receives it as the property's
            // read-only List type.
            val events: MutableList<BonusSportEventItemEntity>? = if(parcel.readInt() == 0) {
                null
            } else {
                val sizeOfEvents: Int = parcel.readInt()
                mutableListOf<BonusSportEventItemEntity>().apply {
                    repeat(sizeOfEvents) {
                        add(BonusSportEventItemEntity.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return BonusSportTournamentItemEntity(tournamentId, tournamentName, events)
        }

        override fun newArray(size: Int): Array<BonusSportTournamentItemEntity?> = arrayOfNulls(size)
    }
}
