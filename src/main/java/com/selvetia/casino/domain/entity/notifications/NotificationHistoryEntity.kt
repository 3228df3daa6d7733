/*
 * Holds one notification history row and passes it through a Parcel. writeToParcel and
 * NotificationHistoryEntityCreator use the same field order, so a change to one side must be
 * mirrored in the other. CREATOR exposes the creator as the static field that Android looks up.
 * Only status needs an explicit presence flag, because writeString and readString already carry a
 * null string.
 */
package com.selvetia.casino.domain.entity.notifications

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.enums.notification.NotificationStatus

data class NotificationHistoryEntity(
    val title: String?,
    val body: String?,
    val date: String?,
    val id: Long,
    val status: NotificationStatus?,
) : Parcelable {
    class NotificationHistoryEntityCreator :
        Parcelable.Creator<NotificationHistoryEntity> {
        override fun createFromParcel(parcel: Parcel): NotificationHistoryEntity {
            return NotificationHistoryEntity(
                title = parcel.readString(),
                body = parcel.readString(),
                date = parcel.readString(),
                id = parcel.readLong(),
                status = if (parcel.readInt() == 0) {
                    null
                } else {
                    NotificationStatus.valueOf(parcel.readString()!!)
                },
            )
        }

        override fun newArray(size: Int): Array<NotificationHistoryEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * False both when status is null and for any status other than Read.
     */
    val isRead: Boolean get() = status == NotificationStatus.Read

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(date)
        dest.writeLong(id)
        // The local copy allows a smart cast of the nullable status property inside the else
        // branch.
        val notificationStatus = status
        if (notificationStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(notificationStatus.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationHistoryEntity> =
            NotificationHistoryEntityCreator()
    }
}
