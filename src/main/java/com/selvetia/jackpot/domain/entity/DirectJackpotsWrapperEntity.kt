/*
 * Carries a jackpot group and writes itself to a Parcel by hand. CREATOR reads the fields back in
 * exactly the order writeToParcel emits them, so any change to one side must be matched on the
 * other.
 */
package com.selvetia.jackpot.domain.entity

import android.os.Parcel
import android.os.Parcelable
import game.jackpot.ProviderCategory

data class DirectJackpotsWrapperEntity(
    val id: Int = 0,
    val type: ProviderCategory,
    val name: String,
    val order: Int = 0,
    val image: String? = null,
    val jackpots: List<Parcelable>? = null,
    val isTabIconOn: Boolean = false,
    val isTabTitleOn: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The enum is written by name and read back through valueOf, which throws if the name no
        // longer matches a constant.
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeInt(order)
        dest.writeString(image)
        // A leading 0 marks a null list; a 1 is followed by the size and then each element.
        if (jackpots == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(jackpots.size)
            jackpots.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeInt(if (isTabIconOn) 1 else 0)
        dest.writeInt(if (isTabTitleOn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectJackpotsWrapperEntity> {
        override fun createFromParcel(parcel: Parcel): DirectJackpotsWrapperEntity {
            return DirectJackpotsWrapperEntity(
                parcel.readInt(),
                ProviderCategory.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Parcelable>().apply {
                    for (i in 0 until parcel.readInt()) {
                        // Elements that read back as null are skipped, so the list can hold fewer
                        // items than the written size.
                        parcel.readParcelable<Parcelable>(DirectJackpotsWrapperEntity::class.java.classLoader)
                            ?.let(this::add)
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DirectJackpotsWrapperEntity?> {
            return arrayOfNulls(size)
        }
    }
}
