/*
 * Describes one game tied to a bonus, with optional contribution, percentage and amount values and
 * a derived display string for the amount. writeToParcel and createFromParcel mirror each other
 * field by field. Each nullable Double is preceded by a 0/1 presence flag, and the Boolean is sent
 * as an int.
 */
package com.selvetia.casino.domain.entity.bonus

import android.os.Parcel
import android.os.Parcelable
import app.util4.formatFlooredWithUnit
import com.selvetia.data.configs.BuildConfigApp

data class BonusGameEntity(
    val id: Long = -1,
    val currency: String? = null,
    val gameName: String? = null,
    val contributionPercent: Double? = null,
    val percentage: Double? = null,
    val amount: Double? = null,
    val productImageUrl: String? = null,
    val verticalImageUrl: String? = null,
    val providerId: Int = 0,
    val hasJackpot: Boolean = false,
) : Parcelable {

    // Amount formatted with the game's currency, or the app's default currency when none is set
    val formattedAmount: String?
        get() = amount?.let { it.formatFlooredWithUnit(currency ?: BuildConfigApp.CURRENCY_ID) }

    /**
     * The order of writes here is the wire format, because createFromParcel reads by position.
     * Adding or reordering a write needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeLong(id)
        this.writeString(currency)
        this.writeString(gameName)
        // For example, contributionPercent 12.5 writes 1 then 12.5, while null writes only 0, so
        // the reader reads a double only after a nonzero flag.
        if (contributionPercent == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            this.writeDouble(contributionPercent)
        }
        if (percentage == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            this.writeDouble(percentage)
        }
        if (amount == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            this.writeDouble(amount)
        }
        this.writeString(productImageUrl)
        this.writeString(verticalImageUrl)
        this.writeInt(providerId)
        // hasJackpot is written as 1 or 0, and the reader treats any nonzero int as true.
        this.writeInt(if (hasJackpot) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BonusGameEntity> {
        override fun createFromParcel(parcel: Parcel): BonusGameEntity {
            // Kotlin evaluates arguments left to right, which keeps each readInt flag paired with
            // the readDouble that follows it.
            return BonusGameEntity(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<BonusGameEntity?> = arrayOfNulls(size)
    }
}
