/*
 * Carries three verification flags and lets Android pass them through a Parcel, writing each
 * Boolean as an int 1 or 0 in a fixed order that createFromParcel reads back.
 */
package com.selvetia.casino.domain.entity.rules

import android.os.Parcel
import android.os.Parcelable

data class CuVerificationData(
    val isEmailVerified: Boolean,
    val isMobileVerified: Boolean,
    val isKYCVerified: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEmailVerified) 1 else 0)
        parcel.writeInt(if (isMobileVerified) 1 else 0)
        parcel.writeInt(if (isKYCVerified) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CuVerificationData> {
        /**
         * Any nonzero int reads as true, and the three reads must stay in the write order of
         * email, mobile, then KYC.
         */
        override fun createFromParcel(parcel: Parcel): CuVerificationData =
            CuVerificationData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<CuVerificationData?> =
            arrayOfNulls(size)
    }
}
