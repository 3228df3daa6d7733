package app.socket

import app.proto.d_2
import kotlinx.coroutines.CompletableDeferred

/**
 * Pairs a waiting result with the serializer that decodes its reply.
 */
class DeferredEntry(
    val deferred: CompletableDeferred<Any?>,
    val serializer: d_2<*>
)
