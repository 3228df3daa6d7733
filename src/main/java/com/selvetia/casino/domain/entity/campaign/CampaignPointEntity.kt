/*
 * Carries one campaign point's amounts, counts, status and progress between Android components
 * through a hand-written Parcel format. writeToParcel writes each nullable field as an int
 * presence flag followed by the value only when present. CampaignPointCreator reads the fields
 * back in exactly the same order. Adding, removing or reordering a field in one place without the
 * other shifts every later read and corrupts the object.
 */
package com.selvetia.casino.domain.entity.campaign

import android.os.Parcel
import android.os.Parcelable
import app.campaign.CampaignStatus

data class CampaignPointEntity(
    val pointAmount: Double?,
    val bonusAmount: Double?,
    val minEachActionAmount: Double?,
    val minActionCount: Int?,
    val currentAmount: Double?,
    val currentCount: Int?,
    val pointStatus: CampaignStatus?,
    val progress: Float?,
    val showProgress: Boolean,
    val spinCount: Int?,
    val spinAmount: Double?,
) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Worked example: pointAmount 5.0 writes int 1 then double 5.0, while null writes a
            // single int 0 and no double, so the reader must check the flag before reading a
            // value.
            if (this@CampaignPointEntity.pointAmount == null) writeInt(0) else {
                writeInt(1)
                writeDouble(this@CampaignPointEntity.pointAmount)
            }
            if (this@CampaignPointEntity.bonusAmount == null) writeInt(0) else {
                writeInt(1)
                writeDouble(this@CampaignPointEntity.bonusAmount)
            }
            if (this@CampaignPointEntity.minEachActionAmount == null) writeInt(0) else {
                writeInt(1)
                writeDouble(this@CampaignPointEntity.minEachActionAmount)
            }
            if (this@CampaignPointEntity.minActionCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(this@CampaignPointEntity.minActionCount)
            }
            if (this@CampaignPointEntity.currentAmount == null) writeInt(0) else {
                writeInt(1)
                writeDouble(this@CampaignPointEntity.currentAmount)
            }
            if (this@CampaignPointEntity.currentCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(this@CampaignPointEntity.currentCount)
            }
            // The status travels as its enum constant name, so renaming a CampaignStatus constant
            // makes valueOf throw IllegalArgumentException when reading an older parcel.
            if (this@CampaignPointEntity.pointStatus == null) writeInt(0) else {
                writeInt(1)
                writeString(this@CampaignPointEntity.pointStatus.name)
            }

            if (this@CampaignPointEntity.progress == null) writeInt(0) else {
                writeInt(1)
                writeFloat(this@CampaignPointEntity.progress)
            }
            // showProgress is non-nullable, so it takes one int (1 or 0) with no presence flag
            // before it.
            writeInt(if (showProgress) 1 else 0)
            if (this@CampaignPointEntity.spinCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(this@CampaignPointEntity.spinCount)
            }
            if (this@CampaignPointEntity.spinAmount == null) writeInt(0) else {
                writeInt(1)
                writeDouble(this@CampaignPointEntity.spinAmount)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignPointEntity> = CampaignPointCreator()
    }
}

class CampaignPointCreator : Parcelable.Creator<CampaignPointEntity> {
    /**
     * Kotlin evaluates the named arguments in the order they are written, so this list, not the
     * constructor's parameter order, sets the read order and must match writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel): CampaignPointEntity =
        CampaignPointEntity(
            pointAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
            bonusAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
            minEachActionAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
            minActionCount = if (parcel.readInt() != 0) parcel.readInt() else null,
            currentAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
            currentCount = if (parcel.readInt() != 0) parcel.readInt() else null,
            pointStatus = if (parcel.readInt() != 0) CampaignStatus.valueOf(parcel.readString()!!) else null,
            progress = if (parcel.readInt() != 0) parcel.readFloat() else null,
            showProgress = parcel.readInt() != 0,
            spinCount = if (parcel.readInt() != 0) parcel.readInt() else null,
            spinAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
        )

    /**
     * Returns an array of the requested size filled with nulls, which the framework fills in
     * afterwards.
     */
    override fun newArray(size: Int): Array<CampaignPointEntity?> = arrayOfNulls(size)
}
