/*
 * Two item kinds that write and read themselves as Android Parcels, so they can travel in Bundles
 * and Intents.
 */
package com.selvetia.app.application.betslipnew.enums

import android.os.Parcel
import android.os.Parcelable

enum class JalveDorType : Parcelable {

    BETS,

    AUTO_BET;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is written, which createFromParcel reads back with valueOf, so
        // renamed constants no longer match earlier parcels.
        dest.writeString(name)
    }

    class JalveDorTypeCreator : Parcelable.Creator<JalveDorType> {
        /**
         * Throws if the string is null or names no constant.
         */
        override fun createFromParcel(parcel: Parcel): JalveDorType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<JalveDorType?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android looks for when it unparcels
         * the type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JalveDorType> = JalveDorTypeCreator()
    }

}
