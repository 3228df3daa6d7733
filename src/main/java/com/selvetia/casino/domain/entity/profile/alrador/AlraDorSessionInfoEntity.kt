/*
 * Carries one session's summary (a period, three optional amounts and two button-visibility flags)
 * across an Android Parcel by writing each field by hand. The nested creator reads the fields back
 * in exactly the order writeToParcel wrote them. Each nullable amount is stored as an int presence
 * flag, followed by the double only when the flag is 1, and each boolean is stored as an int.
 */
package com.selvetia.casino.domain.entity.profile.alrador

import android.os.Parcel
import android.os.Parcelable

import com.selvetia.data.enums.CDAlraDorPeriod

data class AlraDorSessionInfoEntity(
    val period: CDAlraDorPeriod,
    val wonAmount: Double?,
    val betAmount: Double?,
    val sessionResultAmount: Double?,
    val showChangeButton: Boolean,
    val showLogoutButton: Boolean
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name, so valueOf on the reading side throws if that name no
        // longer matches a CDAlraDorPeriod constant.
        parcel.writeString(period.name)
        // Nullable amounts are prefixed with a presence flag
        if (wonAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(wonAmount)
        }
        if (betAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(betAmount)
        }
        if (sessionResultAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sessionResultAmount)
        }
        // Booleans are written as 1 or 0, and the creator treats any nonzero int as true.
        parcel.writeInt(if (showChangeButton) 1 else 0)
        parcel.writeInt(if (showLogoutButton) 1 else 0)
    }

    override fun describeContents(): Int = NO_CONTENTS_FLAGS

    companion object {
        private const val NO_CONTENTS_FLAGS = 0

        @JvmField
        val CREATOR: Parcelable.Creator<AlraDorSessionInfoEntity> = AlraDorSessionInfoCreator()
    }

    class AlraDorSessionInfoCreator : Parcelable.Creator<AlraDorSessionInfoEntity> {
        override fun createFromParcel(parcel: Parcel): AlraDorSessionInfoEntity {
            // The reads must mirror the write order: name, three flag-and-value pairs, then two
            // booleans. For example, a null wonAmount writes flag 0 with no double, so the next
            // readInt here is already the betAmount flag.
            return AlraDorSessionInfoEntity(
                CDAlraDorPeriod.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlraDorSessionInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
