/*
 * Pairs a pending result with the serializer that will decode its reply.
 */
package app.socket

import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.KSerializer

class DeferredEntry(
    val deferred: CompletableDeferred<Any?>,
    val serializer: KSerializer<*>
)
