/*
 * Broadcasts AppEvents to current collectors of events; with no replay, events posted while nobody
 * collects are lost.
 */
package com.selvetia.data.delegate

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventDelegate {
    /**
     * Three extra slots with DROP_OLDEST mean emit never suspends and tryEmit always returns true.
     */
    private val _eventChannel = MutableSharedFlow<AppEvent>(
        extraBufferCapacity = 3,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<AppEvent> = _eventChannel.asSharedFlow()

    suspend fun postEvent(event: AppEvent) {
        _eventChannel.emit(event)
    }

    fun tryPostEvent(event: AppEvent): Boolean {
        return _eventChannel.tryEmit(event)
    }
}
