/*
 * Holds one page of message items with a count and whether more pages follow.
 */
package app.message

import com.selvetia.casino.domain.entity.messaging.MessageItemEntity

data class MessageEntity(val messages : List<MessageItemEntity>?, val count : Int, val hasNext : Boolean)
