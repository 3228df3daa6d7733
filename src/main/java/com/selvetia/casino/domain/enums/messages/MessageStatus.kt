/*
 * Converts numeric codes to read or unread message status.
 */
package com.selvetia.casino.domain.enums.messages

enum class MessageStatus(val platStatusId: Int) {
    Read(2),
    Unread(1);

    companion object {
        fun getByPlatStatus(value: Int): MessageStatus = MessageStatus.entries.find { it.platStatusId == value } ?: Read
        /**
         * Indexes by declaration order, so 0 gives Read and 1 gives Unread; negatives give Read.
         */
        fun getByStatus(value: Int): MessageStatus = if (value >= 0) MessageStatus.entries[value] else Read
    }
}
