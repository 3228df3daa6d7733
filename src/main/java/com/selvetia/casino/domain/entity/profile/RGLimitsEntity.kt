/*
 * Holds one responsible-gaming money limit for a single time type: the current, new, maximum and
 * remaining limits, the real amount, pending dates, period settings and player-approval flags. It
 * also implements Android's Parcelable so the value can be passed between Android components. The
 * formatted getters turn the stored limits into display text with the currency short name. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them, so the two must
 * be changed together. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.selvetia.casino.domain.entity.profile

import android.os.Parcel
import android.os.Parcelable
import app.schedule.ScheduleType
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import app.util4.formatFlooredWithUnit
import app.util4.nullIfZero

data class RGLimitsEntity(
    private val currencyShortName: String,
    val timeType: RGLimitTimeType,
    private val currentUpdateDate: String? = null,
    val pendingApplyDate: String? = null,
    private val pendingUpdateDate: String? = null,
    val currentLimit: Double? = null,
    val newLimit: Double? = null,
    private val maxLimit: Double? = null,
    val realAmount: Double? = null,
    private val remainingLimit: Double? = null,
    val isCalendarBase: Boolean = false,
    val brandPeriodType: ScheduleType? = null,
    val market: Int? = null,
    val isPlayerApprovalEnabled: Boolean = false,
    val currentRequestPlayerApproval: Boolean = false,
    val pendingRequestPlayerApproval: Boolean = false
) : Parcelable {

    /**
     * A null limit gives null straight away; otherwise the value goes through nullIfZero and then
     * formatFlooredWithUnit with currencyShortName. The three getters below work the same way.
     */
    fun getCurrentLimitFormatted() =
        currentLimit?.nullIfZero()?.formatFlooredWithUnit(currencyShortName)

    fun getMaxLimitFormatted() =
        maxLimit?.nullIfZero()?.formatFlooredWithUnit(currencyShortName)

    fun getNewLimitFormatted() =
        newLimit?.nullIfZero()?.formatFlooredWithUnit(currencyShortName)

    fun getRemainingLimitFormatted() =
        remainingLimit?.nullIfZero()?.formatFlooredWithUnit(currencyShortName)

    /**
     * Reads fields in the same order and with the same types that writeToParcel writes them. A
     * null currencyShortName or timeType string fails on the non-null assertion. An unknown enum
     * name makes valueOf throw IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this(
        currencyShortName = parcel.readString()!!,
        timeType = RGLimitTimeType.valueOf(parcel.readString()!!),
        currentUpdateDate = parcel.readString(),
        pendingApplyDate = parcel.readString(),
        pendingUpdateDate = parcel.readString(),
        currentLimit = if (parcel.readInt() != 0) parcel.readDouble() else null,
        newLimit = if (parcel.readInt() != 0) parcel.readDouble() else null,
        maxLimit = if (parcel.readInt() != 0) parcel.readDouble() else null,
        realAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
        remainingLimit = if (parcel.readInt() != 0) parcel.readDouble() else null,
        isCalendarBase = parcel.readInt() != 0,
        brandPeriodType = if (parcel.readInt() != 0) ScheduleType.valueOf(parcel.readString()!!) else null,
        market = if (parcel.readInt() != 0) parcel.readInt() else null,
        isPlayerApprovalEnabled = parcel.readInt() != 0,
        currentRequestPlayerApproval = parcel.readInt() != 0,
        pendingRequestPlayerApproval = parcel.readInt() != 0,
    )

    /**
     * Any change to the order or the types here must be made in the private parcel constructor
     * too. Otherwise every field after the change is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyShortName)
        dest.writeString(timeType.name)
        dest.writeString(currentUpdateDate)
        dest.writeString(pendingApplyDate)
        dest.writeString(pendingUpdateDate)

        // For example, a currentLimit of 500.0 writes 1 and then 500.0, while null writes only 0.
        // The reader depends on this flag to know whether a double follows.
        currentLimit?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        newLimit?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        maxLimit?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        realAmount?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        remainingLimit?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        // Booleans are stored as ints, 1 or 0. The reader treats any nonzero value as true.
        dest.writeInt(if (isCalendarBase) 1 else 0)

        // The enum is stored by constant name, so renaming a ScheduleType constant stops older
        // parcels from being read.
        brandPeriodType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        market?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeInt(if (isPlayerApprovalEnabled) 1 else 0)
        dest.writeInt(if (currentRequestPlayerApproval) 1 else 0)
        dest.writeInt(if (pendingRequestPlayerApproval) 1 else 0)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RGLimitsEntity> {
            override fun createFromParcel(parcel: Parcel): RGLimitsEntity {
                return RGLimitsEntity(parcel)
            }

            override fun newArray(size: Int): Array<RGLimitsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
