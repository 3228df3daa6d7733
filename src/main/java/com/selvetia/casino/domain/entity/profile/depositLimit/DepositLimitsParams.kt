/*
 * Bundles the deposit limits for one LimitPeriodType: the limit settings in data, the list of
 * amount settings, and an optional message. toLimitItems maps data to display rows, where each
 * entity's list index chooses its subtitle, and firstAmount exposes the amount of the first
 * setting. Both lists are nullable. Each list is parcelled as a presence flag, then its size, then
 * each element through the element's own writeToParcel. CREATOR reads them in the same order,
 * calling the element CREATORs directly. equals compares the lists in order.
 */
package com.selvetia.casino.domain.entity.profile.depositLimit

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.enums.responsible.gaming.LimitPeriodType
import app.menu2.BetLimitOption

class DepositLimitsParams(
    val type: LimitPeriodType,
    val data: List<DepositLimitSettingEntity>?,
    private val depositLimitAmountSetting: List<DepositLimitAmountSetting>?,
    private val message: String?,
) : Parcelable {

    /**
     * Null when data is null or empty.
     */
    val firstAmount: Double? get() = data?.firstOrNull()?.amount

    val amountSettings: List<DepositLimitAmountSetting>?
        get() = depositLimitAmountSetting

    /**
     * Returns an empty list when data is null. For example, with two entities, the one at index 0
     * gets the current-limits subtitle and the one at index 1 gets the new-deposit-limit subtitle.
     */
    fun toLimitItems(): List<BetLimitOption> {
        return data?.mapIndexed { index, entity -> entity.toLimitItem(index) } ?: emptyList()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DepositLimitsParams> {

            override fun createFromParcel(parcel: Parcel): DepositLimitsParams = DepositLimitsParams(
                type = LimitPeriodType.valueOf(parcel.readString()!!),
                data = if (parcel.readInt() == 0) null else {
                    // The size follows the flag. Elements are read inline, with no class name, so
                    // they must be written by their own writeToParcel and not by writeParcelable.
                    val listSize = parcel.readInt()
                    val list = ArrayList<DepositLimitSettingEntity>(listSize)
                    repeat(listSize) {
                        list.add(DepositLimitSettingEntity.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                depositLimitAmountSetting = if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    val list = ArrayList<DepositLimitAmountSetting>(listSize)
                    repeat(listSize) {
                        list.add(DepositLimitAmountSetting.CREATOR.createFromParcel(parcel))
                    }
                    list },
                message = parcel.readString()
            )

            override fun newArray(size: Int): Array<DepositLimitsParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DepositLimitsParams) return false

        if (type != other.type) return false
        // List equality checks element by element, in order, using
        // DepositLimitSettingEntity.equals.
        if (data != other.data) return false
        if (depositLimitAmountSetting != other.depositLimitAmountSetting) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (depositLimitAmountSetting?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DepositLimitsParams(type=$type, data=$data, depositLimitAmountSetting=$depositLimitAmountSetting, message=$message)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The period type travels as its enum name; valueOf throws if that name no longer exists
        // in LimitPeriodType.
        dest.writeString(type.name)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            // Elements are written inline, one after another, which matches the repeat loop in
            // CREATOR.
            data.forEach { it.writeToParcel(dest, flags) }
        }
        if (depositLimitAmountSetting == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(depositLimitAmountSetting.size)
            depositLimitAmountSetting.forEach { it.writeToParcel(dest, flags) }
        }
        // message may be null; writeString accepts null, and readString returns null for it.
        dest.writeString(message)
    }
}
