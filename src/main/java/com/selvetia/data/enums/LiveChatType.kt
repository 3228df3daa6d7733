/*
 * Chat integrations with no ids, so a value is known only by its name or ordinal.
 */
package com.selvetia.data.enums

enum class LiveChatType {
    LIVE_CHAT,
    COMM_100,
    ZENDESK,
    JIVO_CHAT,
    VM_PROVIDE,
    TALK_ME,
    CUSTOM_BETERA,
    FRESH_CHAT
}
