/*
 * Drives the messaging screens: a paged inbox, an open thread, the unread count, and the read,
 * delete and send actions. The inbox flow is rebuilt whenever the inboxChanges counter is bumped,
 * which markRead, delete and send all do. markRead and delete then reload the unread count. Thread
 * contents live in a snapshot list apart from MessagesState, which holds the count, the compose
 * flag, the loading flag, the created message and the error. Failures in the count, read, delete
 * and send calls are written to state.error through errorHandler; failures while loading a thread
 * are only printed.
 */
package com.selvetia.casino.feature.message

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import access.OnErrorCallback
import app.message.ComposeMessageData
import app.messages.IdFetcher
import app.messages.ItemsLoader
import app.messages.ListFetcher
import app.messages.MessagesApi
import app.messages.ProfileFetcher
import app.messages.StatusFetcher
import app.util4.replaceContents
import app.conversation.MessagesState
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.universalapi.data.GetMessagesParams
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationViewModel(
    private val getDetails: IdFetcher,
    private val getMessagesPages: MessagesApi,
    private val getUnreadCount: StatusFetcher,
    private val markMessages: ListFetcher,
    private val deleteMessages: ItemsLoader,
    private val createMessage: ProfileFetcher,
    private val composeEnabled: OnErrorCallback,
) : BaseMviViewModel<MessagesState>() {
    override val initialState: MessagesState by lazy { createInitialState() }
    /**
     * The open thread; as a snapshot list, each replaceContents call recomposes the UI that reads
     * it.
     */
    private val messages: SnapshotStateList<MessageItemEntity> = mutableStateListOf()

    private fun createInitialState(): MessagesState {
        return MessagesState()
    }

    /**
     * Hands out the live snapshot list under a read-only type, so readers see later replacements.
     */
    fun getMessages(): List<MessageItemEntity> {
        return messages
    }

    /**
     * Overwrites all five fields on every call, so callers pass the current values for the fields
     * they mean to keep.
     */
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
        // A message whose id is null or empty is skipped, with no fetch and no state change.
        message.id.takeIf { !it.isNullOrEmpty() }?.let { id ->
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }

            // This handler only prints the exception and does not write to state.error, unlike
            // errorHandler.
            viewModelScope.launch(exceptionHandler) {
                getDetails.fetchById(id)
                    .onStart {
                        // Shows the nested messages the item already carries while the fetch runs,
                        // and clears any created message.
                        messages.replaceContents(message.nestedMessages)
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
                        // Each emission replaces the whole thread rather than appending to it.
                        messages.replaceContents(list)
                    }
            }
        }
    }

    /** Bumped when a message is read, deleted or sent, so that the inbox loads again. */
    private val inboxChanges = MutableStateFlow(0)

    /** The inbox's pages, kept across recompositions. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val inbox: Flow<PagingData<MessageItemEntity>> = inboxChanges
        .flatMapLatest { flow { emitAll(getMessagesPages.fetchMessages(GetMessagesParams())) } }
        .cachedIn(viewModelScope)

    /**
     * Keeps the count and the compose flag, clears the created message and the loading flag, and
     * stores the exception message, which may be null.
     */
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        updateState(currentState.unreadMessageCount, null, currentState.canComposeMessage, false, exception.message)
    }

    /** Reads the unread count and whether the brand lets the player compose. */
    fun loadUnreadCount() {
        viewModelScope.launch(errorHandler) {
            // Both suspend calls finish before the state changes, so if either throws, nothing but
            // the error is updated.
            updateState(getUnreadCount.fetchStatus(), currentState.createdMessage,
                composeEnabled.isComposeMessageEnabled(), false, null)
        }
    }

    fun markRead(message: MessageItemEntity) {
        // A null id returns without launching; an empty id still goes through, unlike
        // loadMessageDetails.
        val id = message.id ?: return
        viewModelScope.launch(errorHandler) {
            // Each emission bumps the counter, for example from 3 to 4, so flatMapLatest drops the
            // old paging stream and fetches the inbox again.
            markMessages.fetchList(listOf(id), false).collect { inboxChanges.update { it + 1 } }
            // Runs only after the mark flow completes, and it starts its own coroutine rather than
            // being awaited.
            loadUnreadCount()
        }
    }

    fun delete(message: MessageItemEntity) {
        val id = message.id ?: return
        viewModelScope.launch(errorHandler) {
            // Works like markRead: each emission reloads the inbox, and the unread count is
            // refreshed once the flow ends.
            deleteMessages.fetchItems(listOf(id), false).collect { inboxChanges.update { it + 1 } }
            loadUnreadCount()
        }
    }

    /** Sends a new message, or a reply when parentId is set; the created message lands in the state, then onDone runs. */
    fun send(subject: String, message: String, parentId: String? = null, onDone: () -> Unit = {}) {
        viewModelScope.launch(errorHandler) {
            // A null parentId sends a new message rather than a reply.
            createMessage.fetch(ComposeMessageData(parentId = parentId, subject = subject, message = message))
                .onStart { updateState(currentState.unreadMessageCount, null, currentState.canComposeMessage, true, null) }
                .collect { created ->
                    updateState(currentState.unreadMessageCount, created, currentState.canComposeMessage, false, null)
                    inboxChanges.update { it + 1 }
                    // Runs once per emission, after the created message is in state; it is not
                    // called if the send fails.
                    onDone()
                }
        }
    }
}
