/*
 * Carries a promotion category (a name, an id that defaults to -1 and an optional icon) across an
 * Android Parcel by hand. The nested creator reads the fields back in write order, and the icon is
 * preceded by a 1 or 0 presence flag.
 */
package com.selvetia.casino.domain.entity.promotions

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.selvetia.casino.domain.entity.icons.IconData

data class PromotionCategoryEntity(
    val name: String,
    val id: Long = -1,
    val icon: IconData? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        // The let block returns the Unit from writeToParcel, which is non-null, so the elvis
        // branch writes flag 0 only when icon is null.
        icon?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = NO_CONTENTS_FLAGS

    companion object {
        private const val NO_CONTENTS_FLAGS = 0

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionCategoryEntity> = PromotionCategoryCreator()
    }

    class PromotionCategoryCreator : Parcelable.Creator<PromotionCategoryEntity> {
        override fun createFromParcel(parcel: Parcel): PromotionCategoryEntity {
            return PromotionCategoryEntity(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<IconData>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PromotionCategoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
