package com.selvetia.casino.feature.message

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.messages.IdFetcher
import app.util4.replaceContents
import app.conversation.MessagesState
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.selvetia.common.arch.BaseMviViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationViewModel(
    private val getDetails: IdFetcher,
) : BaseMviViewModel<MessagesState>() {
    override val initialState: MessagesState by lazy { createInitialState() }
    /**
     * Kept outside MessagesState; getMessages hands out this same observable list.
     */
    private val messages: SnapshotStateList<MessageItemEntity> = mutableStateListOf()

    private fun createInitialState(): MessagesState {
        return MessagesState()
    }

    fun getMessages(): List<MessageItemEntity> {
        return messages
    }

    private fun updateState(
        unreadMessageCount: Int,
        createdMessage: MessageItemEntity?,
        canComposeMessage: Boolean,
        showLoading: Boolean,
        error: String?
    ) {
        mutableState.update {
            it.copy(
                unreadMessageCount = unreadMessageCount,
                createdMessage = createdMessage,
                canComposeMessage = canComposeMessage,
                showLoading = showLoading,
                error = error
            )
        }
    }

    fun loadMessageDetails(message: MessageItemEntity) {
        // A null or empty id does nothing: no request, no loading state, and the current messages
        // stay as they are.
        message.id.takeIf { !it.isNullOrEmpty() }?.let { id ->
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }

            // Exceptions are only printed by this handler and are not written to the error field.
            viewModelScope.launch(exceptionHandler) {
                @Suppress("UNCHECKED_CAST")
                (getDetails.readMessage(id) as Flow<List<MessageItemEntity>>)
                    .onStart {
                        // Shows the item's nested messages right away, before the fetched list
                        // arrives.
                        messages.replaceContents(message.nestedMessages)
                        // Unread count and compose permission are carried over; only loading,
                        // createdMessage and error change.
                        updateState(
                            unreadMessageCount = currentState.unreadMessageCount,
                            createdMessage =  null,
                            canComposeMessage = currentState.canComposeMessage,
                            showLoading = true,
                            error = null
                        )
                    }
                    .collect { list ->
                        updateState(
                            unreadMessageCount = currentState.unreadMessageCount,
                            createdMessage =  null,
                            canComposeMessage = currentState.canComposeMessage,
                            showLoading = false,
                            error = null
                        )
                        // Each emission replaces the whole list rather than appending to it.
                        messages.replaceContents(list)
                    }
            }
        }
    }
}
