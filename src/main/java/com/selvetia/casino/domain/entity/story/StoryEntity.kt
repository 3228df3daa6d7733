/*
 * Describes a story made of ordered slides and makes it Parcelable, with each slide written inline
 * through StorySlideEntity's own parcel methods. The slide list is written as a count followed by
 * that many slides, and the reader loops over the same count, so an empty list writes just 0.
 */
package com.selvetia.casino.domain.entity.story

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.icons.IconResolver

/**
 * When no thumbnail is passed, it defaults to the first slide's fullImagePath, or to null for an
 * empty list. The parcel reader passes the stored value explicitly, so this default is not
 * recomputed on restore.
 */
data class StoryEntity(
    val id: Long = -1,
    val order: Double = 0.0,
    val stories: List<StorySlideEntity> = emptyList(),
    val title: String? = null,
    val icon: String? = null,
    val iconUrl: String? = null,
    val thumbnail: String? = stories.firstOrNull()?.fullImagePath,
    val isViewed: Boolean = false,
    val startSlideIndex: Int = 0,
    val iconFont: String? = null,
) : Parcelable {

    val iconVector: Painter?
        @Composable
        get() {
            // Looks the icon name up through IconResolver, and the getter yields null when no
            // match is found. Because the getter is composable, it can only be read inside a
            // composition.
            val iconData = IconResolver.findIcon(icon)
            return iconData?.filledDrawable()
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeDouble(order)
        parcel.writeInt(stories.size)
        stories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(iconUrl)
        parcel.writeString(thumbnail)
        parcel.writeInt(if (isViewed) 1 else 0)
        parcel.writeInt(startSlideIndex)
        parcel.writeString(iconFont)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoryEntity> {
        override fun createFromParcel(parcel: Parcel): StoryEntity = StoryEntity(
            id = parcel.readLong(),
            order = parcel.readDouble(),
            stories = mutableListOf<StorySlideEntity>().apply {
                repeat(parcel.readInt()) {
                    add(StorySlideEntity.CREATOR.createFromParcel(parcel))
                }
            },
            title = parcel.readString(),
            icon = parcel.readString(),
            iconUrl = parcel.readString(),
            thumbnail = parcel.readString(),
            isViewed = parcel.readInt() != 0,
            startSlideIndex = parcel.readInt(),
            iconFont = parcel.readString()
        )

        override fun newArray(size: Int): Array<StoryEntity?> = arrayOfNulls(size)
    }
}
