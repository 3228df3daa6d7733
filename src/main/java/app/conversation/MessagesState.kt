package app.conversation

import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import state.UiState

/**
 * Defaults mean no messages selected, compose and action buttons off, not loading and no error.
 */
internal data class MessagesState(
    val unreadMessageCount: Int = 0,
    val createdMessage: MessageItemEntity? = null,
    val canComposeMessage: Boolean = false,
    val selectedMessages: List<MessageItemEntity> = emptyList(),
    val isEnableActionButtons: Boolean = false,
    val selectMode: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
