/*
 * Holds a login, a password and the two flags from AlterFirstLoginForSerbian, and lets them be
 * passed between Android components as a Parcelable. The parcel layout is fixed: the flags object
 * goes first, then login, then pass. createFromParcel reads the values back in that same order.
 */
package com.selvetia.data.response.user

import android.os.Parcel
import android.os.Parcelable

/**
 * Base data for user verification process.
 *
 * @param alterFirstLoginForSerbian - flags in order to [AlterFirstLoginForSerbian.isEmail] & [AlterFirstLoginForSerbian.isMobile].
 * @param login - authorization login.
 * @param pass - authorization pass.
 * */
data class MigratedUserVerificationBaseData(
    val alterFirstLoginForSerbian: AlterFirstLoginForSerbian,
    val login: String,
    val pass: String,
) : Parcelable {

    /**
     * This is true only when both isEmail and isMobile are true. If either flag is false, it is
     * false.
     */
    val isRequestVerificationCodeNeedOnPageOpen: Boolean
        get() = alterFirstLoginForSerbian.isEmail &&
                alterFirstLoginForSerbian.isMobile

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags are written inline with no null marker, so the creator must read them first
        // through AlterFirstLoginForSerbian.CREATOR.
        this.alterFirstLoginForSerbian.writeToParcel(
            dest,
            flags,
        )
        dest.writeString(this.login)
        dest.writeString(this.pass)
    }

    companion object CREATOR : Parcelable.Creator<MigratedUserVerificationBaseData> {
        override fun createFromParcel(parcel: Parcel): MigratedUserVerificationBaseData {
            // login and pass are non-null types, so they are always written as non-null strings
            // and the !! reads succeed on a parcel written by this class.
            return MigratedUserVerificationBaseData(
                AlterFirstLoginForSerbian.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MigratedUserVerificationBaseData?> {
            return arrayOfNulls(size)
        }
    }
}
