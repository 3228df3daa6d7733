/*
 * Carries a bonus's id, name, UI type, family, description, banner URL and start and end times
 * between Android components as a Parcelable. writeToParcel writes the eight fields in declaration
 * order, and the Parcel constructor used by CREATOR reads them in that order, so any added field
 * needs the same position on both sides.
 */
package com.selvetia.casino.domain.entity.bonus.request

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusUIType

data class ValviTroItemEntity(
    val bonusId: Long,
    val name: String?,
    val type: BonusUIType,
    val bonusFamily: BonusFamily,
    val description: String?,
    val mobileBannerUrl: String?,
    val startTime: String?,
    val endTime: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        BonusUIType.valueOf(parcel.readString()!!),
        BonusFamily.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bonusId)
        parcel.writeString(name)
        // Enums are stored as their constant names, and on read valueOf throws
        // IllegalArgumentException if the name is not a constant of BonusUIType, so renaming or
        // removing a constant makes such parcels unreadable.
        parcel.writeString(type.name)
        parcel.writeString(bonusFamily.name)
        // The nullable strings rely on Parcel keeping null through writeString and readString, so
        // no presence flag is written for them.
        parcel.writeString(description)
        parcel.writeString(mobileBannerUrl)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValviTroItemEntity> {
        override fun createFromParcel(parcel: Parcel): ValviTroItemEntity {
            return ValviTroItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<ValviTroItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
