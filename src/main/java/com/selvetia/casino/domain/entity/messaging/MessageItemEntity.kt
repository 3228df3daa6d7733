/*
 * Carries one message, with an optional thread of nested replies, between Android components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and MessageItemCreator reads
 * them back in that same order, so any change to one must be matched in the other. Enums travel as
 * their constant names and are restored with valueOf. Nested messages are written recursively
 * after a presence flag and a count, and are read back through CREATOR, so a whole tree
 * round-trips in one pass.
 */
package com.selvetia.casino.domain.entity.messaging

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.casino.domain.enums.messages.MessageSenderType
import com.selvetia.casino.domain.enums.messages.MessageStatus

data class MessageItemEntity(
    val id: String? = null,
    val title: String,
    val body: String? = null,
    val date: String? = null,
    val isParent: Boolean = false,
    val senderType: MessageSenderType = MessageSenderType.Client,
    val messageStatus: MessageStatus = MessageStatus.Read,
    val canAnswer: Boolean = false,
    val nestedMessages: List<MessageItemEntity>? = null,
): Parcelable {
    val isUnread get() = messageStatus == MessageStatus.Unread

    class MessageItemCreator : Parcelable.Creator<MessageItemEntity> {
        override fun createFromParcel(parcel: Parcel): MessageItemEntity {
            return MessageItemEntity(
                id = parcel.readString(),
                title = parcel.readString()!!,
                body = parcel.readString(),
                date = parcel.readString(),
                isParent = parcel.readInt() != 0,
                senderType = MessageSenderType.valueOf(parcel.readString()!!),
                messageStatus = MessageStatus.valueOf(parcel.readString()!!),
                canAnswer = parcel.readInt() != 0,
                nestedMessages = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val result = ArrayList<MessageItemEntity>(size)
                    for (i in 0 until size) {
                        // Goes through CREATOR so each child reads its own fields and its own
                        // nested list from the current parcel position.
                        result.add(MessageItemEntity.CREATOR.createFromParcel(parcel))
                    }
                    result
                },
            )
        }

        override fun newArray(size: Int): Array<MessageItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(date)
        dest.writeInt(if (isParent) 1 else 0)
        dest.writeString(senderType.name)
        dest.writeString(messageStatus.name)
        dest.writeInt(if (canAnswer) 1 else 0)

        // The local copy lets the compiler smart-cast the nullable property to a non-null list.
        val list = nestedMessages
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (i in list) {
                // Each child is written with the same flags, and its own nested list is written
                // the same way.
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageItemEntity> = MessageItemCreator()
    }
}
