/*
 * Carries one login record's IP, creation date, device type and optional session end reason, and
 * converts it to and from an Android Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order. CREATOR is how the platform rebuilds instances, and it forwards to
 * that constructor.
 */
package com.selvetia.casino.domain.entity.authentication.logininfo

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.enums.DeviceType
import com.selvetia.casino.domain.enums.SessionEndReason

data class LoginInfoEntity(
    val ip: String?,
    val createdDate: String?,
    val deviceType: DeviceType,
    val sessionEndReason: SessionEndReason?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        ip = parcel.readString(),
        createdDate = parcel.readString(),
        deviceType = DeviceType.valueOf(parcel.readString()!!),
        sessionEndReason = parcel.readInt().let { bool ->
            if (bool == 0) {
                null
            } else {
                SessionEndReason.valueOf(parcel.readString()!!)
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ip)
        dest.writeString(createdDate)
        dest.writeString(deviceType.name)
        // A 0/1 marker precedes the optional reason: null writes only 0, otherwise 1 and then the
        // name, which tells the reader whether a string follows.
        if (sessionEndReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(sessionEndReason.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginInfoEntity> {
        override fun createFromParcel(parcel: Parcel): LoginInfoEntity = LoginInfoEntity(parcel)

        override fun newArray(size: Int): Array<LoginInfoEntity?> = arrayOfNulls(size)
    }
}
