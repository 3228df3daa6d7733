/*
 * Holds one winner's amount, date and user and carries them through a Parcel as a double and then
 * two strings. createFromParcel reads them back in the same order, and Casino calls writeToParcel
 * directly to embed winners inline.
 */
package com.selvetia.jackpot.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class TopWinnerEntity(
    val winAmount: Double,
    val winDate: String,
    val winUser: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(winAmount)
        dest.writeString(winDate)
        dest.writeString(winUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopWinnerEntity> {
        /**
         * The !! on both strings throws if a null arrives; writeToParcel never writes one because
         * both properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): TopWinnerEntity {
            return TopWinnerEntity(
                winAmount = parcel.readDouble(),
                winDate = parcel.readString()!!,
                winUser = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TopWinnerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
