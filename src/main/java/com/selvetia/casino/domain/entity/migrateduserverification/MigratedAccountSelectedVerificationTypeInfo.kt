/*
 * Carries a boolean flag, a VerificationType and a client identifier through a Parcel.
 * writeToParcel writes them as an int, the enum's name and a string, and CREATOR reads them back
 * by position in that same order, so both sides must change together. valueOf fails on a name that
 * is not a current constant, and the !! reads throw if a null string comes back.
 */
package com.selvetia.casino.domain.entity.migrateduserverification

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.data.enums.VerificationType

data class MigratedAccountSelectedVerificationTypeInfo(
    val isRequestVerificationCodeNeedOnPageOpen: Boolean,
    val verificationType: VerificationType,
    val clientIdentifier: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isRequestVerificationCodeNeedOnPageOpen) 1 else 0)
        parcel.writeString(verificationType.name)
        parcel.writeString(clientIdentifier)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MigratedAccountSelectedVerificationTypeInfo> {
            override fun createFromParcel(
                parcel: Parcel,
            ): MigratedAccountSelectedVerificationTypeInfo =
                MigratedAccountSelectedVerificationTypeInfo(
                    parcel.readInt() != 0,
                    VerificationType.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )

            override fun newArray(
                size: Int,
            ): Array<MigratedAccountSelectedVerificationTypeInfo?> = arrayOfNulls(size)
        }
    }
}
