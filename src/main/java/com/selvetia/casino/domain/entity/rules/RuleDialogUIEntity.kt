/*
 * Holds the content and layout settings of a rule dialog and makes them Parcelable so they can be
 * passed between Android components. writeToParcel and createFromParcel walk the fields in one
 * identical order, so adding or moving a field means changing both. The optional
 * CuVerificationData is embedded inline behind a presence flag rather than written as a separate
 * Parcelable.
 */
package com.selvetia.casino.domain.entity.rules

import android.os.Parcel
import android.os.Parcelable

data class RuleDialogUIEntity(
    val name: String? = null,
    val width: Int = -1,
    val height: Int = -1,
    val doNotShowSwitchIsVisible: Boolean = false,
    val showImage: Boolean = true,
    val imageUrl: String? = null,
    val titleText: String? = null,
    val titleTextColor: String? = null,
    val paragraphText: String? = null,
    val paragraphTextColor: String? = null,
    val showActionButton: Boolean = false,
    val actionButtonText: String? = null,
    val urlToNavigate: String? = null,
    val cuVerificationData: CuVerificationData? = null,
    val htmlContent: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(if (doNotShowSwitchIsVisible) 1 else 0)
        parcel.writeInt(if (showImage) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(titleText)
        parcel.writeString(titleTextColor)
        parcel.writeString(paragraphText)
        parcel.writeString(paragraphTextColor)
        parcel.writeInt(if (showActionButton) 1 else 0)
        parcel.writeString(actionButtonText)
        parcel.writeString(urlToNavigate)
        // Writes 1 followed by the nested fields inline, or just 0. htmlContent follows in either
        // case, so the reader must consume the flag before reading it.
        if (cuVerificationData != null) {
            parcel.writeInt(1)
            cuVerificationData.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(htmlContent)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RuleDialogUIEntity> {
        override fun createFromParcel(parcel: Parcel): RuleDialogUIEntity =
            RuleDialogUIEntity(
                name = parcel.readString(),
                width = parcel.readInt(),
                height = parcel.readInt(),
                doNotShowSwitchIsVisible = parcel.readInt() != 0,
                showImage = parcel.readInt() != 0,
                imageUrl = parcel.readString(),
                titleText = parcel.readString(),
                titleTextColor = parcel.readString(),
                paragraphText = parcel.readString(),
                paragraphTextColor = parcel.readString(),
                showActionButton = parcel.readInt() != 0,
                actionButtonText = parcel.readString(),
                urlToNavigate = parcel.readString(),
                cuVerificationData = if (parcel.readInt() != 0) {
                    // Runs only when the flag read just before it is nonzero. CuVerificationData's
                    // creator then consumes exactly its three ints, which leaves the parcel
                    // positioned at htmlContent.
                    CuVerificationData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                htmlContent = parcel.readString()
            )

        override fun newArray(size: Int): Array<RuleDialogUIEntity?> =
            arrayOfNulls(size)
    }
}
