/*
 * Pairs a deposit-limit amount with a currency id and renders them as "amount currency" text.
 * equals compares the amount with Double.compareTo and the currency exactly, and hashCode combines
 * the same two fields. The parcel order is amount then currency, which CREATOR mirrors.
 */
package com.selvetia.casino.domain.entity.profile.depositLimit

import android.os.Parcel
import android.os.Parcelable

class DepositLimitAmountSetting (
    val amount: Double,
    private val currencyId: String
): Parcelable {

    /**
     * For example, amount 100.0 with currency "EUR" gives "100.0 EUR", because Double's string
     * form keeps the ".0".
     */
    val amountWithCurrency: String
        get() = "$amount $currencyId"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DepositLimitAmountSetting> {

            // The !! cannot fail on data written by writeToParcel, since currencyId is non-null.
            override fun createFromParcel(parcel: Parcel): DepositLimitAmountSetting = DepositLimitAmountSetting(parcel.readDouble(), parcel.readString()!!)

            override fun newArray(size: Int): Array<DepositLimitAmountSetting?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DepositLimitAmountSetting) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equality consistent with Double.hashCode.
        if (amount.compareTo(other.amount) != 0) return false
        if (currencyId != other.currencyId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + currencyId.hashCode()
        return result
    }

    override fun toString(): String =
        "DepositLimitAmountSetting(amount=$amount, currencyId=$currencyId)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeString(currencyId)
    }
}
