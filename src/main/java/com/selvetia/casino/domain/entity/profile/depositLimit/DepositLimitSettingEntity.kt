/*
 * Holds one deposit-limit setting (type code, amount, optional start date and currency) and turns
 * it into a BetLimitOption row for display. toLimitItem uses the item's position in its list to
 * choose the subtitle: position 0 gets the current-limits label, and any other position gets the
 * new-deposit-limit label. equals and hashCode cover all four fields. The nullable start date is
 * parcelled with a presence flag written in front of it.
 */
package com.selvetia.casino.domain.entity.profile.depositLimit

import android.os.Parcel
import android.os.Parcelable
import app.menu2.BetLimitOption
import com.selvetia.data.prefs.TranslationsPrefService

class DepositLimitSettingEntity(
    private val type: Int,
    val amount: Double,
    val startDate: Long?,
    private val currency: String
) : Parcelable {

    /**
     * index is the entity's position in its list, and DepositLimitsParams.toLimitItems passes it
     * from mapIndexed. type becomes the option id; for example, amount 50.0 with currency "EUR"
     * yields the endValue "50.0 EUR".
     */
    fun toLimitItem(index: Int): BetLimitOption {
        val subtitle = if (index == 0) TranslationsPrefService.account.accessLimitCurrentLimits
        else TranslationsPrefService.account.newDepositLimit
        val amountOfCurrency = "$amount $currency"
        return BetLimitOption(
            id = type,
            title = subtitle,
            endValue = amountOfCurrency,
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DepositLimitSettingEntity> {

            override fun createFromParcel(parcel: Parcel): DepositLimitSettingEntity =
                DepositLimitSettingEntity(
                    type = parcel.readInt(),
                    amount = parcel.readDouble(),
                    startDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    currency = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<DepositLimitSettingEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DepositLimitSettingEntity) return false

        if (type != other.type) return false
        // Uses compareTo for the same reason as the amount setting: NaN equals NaN, and 0.0
        // differs from -0.0, matching Double.hashCode.
        if (amount.compareTo(other.amount) != 0) return false
        if (startDate != other.startDate) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String =
        "DepositLimitSettingEntity(type=$type, amount=$amount, startDate=$startDate, currency=$currency)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeDouble(amount)
        // Writes a 0 or 1 presence int, followed by the long only when it is present, which is
        // exactly what CREATOR expects.
        if (startDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startDate)
        }
        dest.writeString(currency)
    }
}
