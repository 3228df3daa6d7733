/*
 * Describes one story slide and makes it Parcelable, writing fields in a fixed order that
 * createFromParcel mirrors. It also derives the slide's full image address and the navigation
 * target that the slide or its button should open.
 */
package com.selvetia.casino.domain.entity.story

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.enums.NavigateAction
import app.navigation3.DeepLinkResolver

data class StorySlideEntity(
    val rootUrl: String,
    val id: Long = -1,
    val order: Int? = null,
    val name: String? = null,
    val imagePath: String? = null,
    val imageAltText: String? = null,
    val showButton: Boolean = false,
    val buttonAction: String? = null,
    val buttonText: String? = null,
    val bannerId: Int = -1,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rootUrl)
        parcel.writeLong(id)
        // A presence flag precedes the optional order value
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(name)
        parcel.writeString(imagePath)
        parcel.writeString(imageAltText)
        parcel.writeInt(if (showButton) 1 else 0)
        parcel.writeString(buttonAction)
        parcel.writeString(buttonText)
        parcel.writeInt(bannerId)
    }

    override fun describeContents(): Int = 0

    /**
     * Plain concatenation with no separator added, so rootUrl "cdn/" and imagePath "a.png" give
     * "cdn/a.png".
     */
    val fullImagePath: String
        get() = rootUrl + imagePath

    val navigateAction: NavigateAction?
        get() {
            // The alt text acts as the link only when there is no button action. For example,
            // buttonAction "" with imageAltText "promo" resolves "promo", while any non-empty
            // buttonAction wins and is resolved against rootUrl.
            val isImageNavigation = buttonAction.isNullOrEmpty() && !imageAltText.isNullOrEmpty()
            return if (isImageNavigation) {
                DeepLinkResolver.resolveNavigation(imageAltText)
            } else {
                DeepLinkResolver.resolveNavigation(buttonAction, rootUrl)
            }
        }

    companion object CREATOR : Parcelable.Creator<StorySlideEntity> {
        /**
         * rootUrl is asserted non-null on read. For order, the reader takes the presence flag
         * first and consumes a second int only when the flag is nonzero, matching the writer.
         */
        override fun createFromParcel(parcel: Parcel): StorySlideEntity = StorySlideEntity(
            rootUrl = parcel.readString()!!,
            id = parcel.readLong(),
            order = if (parcel.readInt() == 0) null else parcel.readInt(),
            name = parcel.readString(),
            imagePath = parcel.readString(),
            imageAltText = parcel.readString(),
            showButton = parcel.readInt() != 0,
            buttonAction = parcel.readString(),
            buttonText = parcel.readString(),
            bannerId = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<StorySlideEntity?> = arrayOfNulls(size)
    }
}
