/*
 * Carries a new message's subject and body, an optional parent id, and a sender type that defaults
 * to Client.
 */
package app.message

import com.selvetia.casino.domain.enums.messages.MessageSenderType

data class ComposeMessageData(
    val parentId: String? = null,
    val subject: String,
    val message: String,
    val type: MessageSenderType = MessageSenderType.Client,
)
