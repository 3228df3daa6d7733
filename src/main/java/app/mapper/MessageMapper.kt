/*
 * Maps message responses from two server APIs onto the same MessageItemEntity and MessageEntity
 * page types, and turns a composed message into a create request. Both page mappers call their
 * item mapper for each message. The dynamics item uses parentId and nestedMessages only to set
 * isParent. The universal item also converts its replies recursively into nestedMessages.
 */
package app.mapper

import app.message.ComposeMessageData
import app.message.MessageEntity
import app.format.formatIsoDateTimeDefault
import app.format.reformatDateString
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.selvetia.casino.domain.enums.messages.MessageSenderType
import com.selvetia.casino.domain.enums.messages.MessageStatus
import com.telbelia.dynamicsapi.data.request.messages.CreateMessageRequest
import com.telbelia.dynamicsapi.data.response.messages.MessagesItem
import com.telbelia.dynamicsapi.data.response.messages.MessagesResponse
import com.telbelia.universalapi.data.response.messages.MessagesItem as UniversalMessagesItem
import com.telbelia.universalapi.data.response.messages.MessagesResponse as UniversalMessagesResponse

/**
 * isParent is true only for a top-level message (no parentId) that has at least one nested
 * message. MessageSenderType.valueOf throws IllegalArgumentException when type does not exactly
 * match a constant name.
 */
fun MessagesItem.toMessageItemEntity(): MessageItemEntity {
    return MessageItemEntity(
        id = id,
        body = body,
        title = title.orEmpty(),
        date = formatIsoDateTimeDefault(creationTime),
        isParent = parentId == null && !nestedMessages.isNullOrEmpty(),
        senderType = MessageSenderType.valueOf(type),
        messageStatus = MessageStatus.getByStatus(state),
        canAnswer = canAnswer,
    )
}

/**
 * Recurses through replies and drops null replies at each level. date is null when creationTime is
 * null. Status goes through getByPlatStatus instead of getByStatus.
 */
fun UniversalMessagesItem.toUniversalMessageItemEntity(): MessageItemEntity {
    return MessageItemEntity(
        id = id,
        body = body,
        title = title.orEmpty(),
        date = creationTime?.reformatDateString("yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yy HH:mm"),
        isParent = !replies.isNullOrEmpty(),
        senderType = MessageSenderType.valueOf(type),
        messageStatus = MessageStatus.getByPlatStatus(state),
        canAnswer = canAnswer,
        nestedMessages = replies?.mapNotNull { it?.toUniversalMessageItemEntity() },
    )
}

fun MessagesResponse.toMessagesPage(): MessageEntity {
    return MessageEntity(
        messages = messages?.map { it.toMessageItemEntity() },
        count = count,
        hasNext = hasNext,
    )
}

/**
 * hasNext is always true here, whatever the response holds. Null entries in messages are skipped
 * rather than mapped.
 */
fun UniversalMessagesResponse.toUniversalMessagesPage(): MessageEntity {
    return MessageEntity(
        messages = messages?.mapNotNull { it?.toUniversalMessageItemEntity() },
        count = count,
        hasNext = true,
    )
}

/**
 * The request carries the raw type value of the message type, not the enum itself.
 */
fun ComposeMessageData.toCreateMessageRequest(): CreateMessageRequest {
    return CreateMessageRequest(
        message = message,
        subject = subject,
        type = type.type,
        parentId = parentId,
    )
}
