/*
 * Scope for a producer: a coroutine scope that can also send, plus asChannel.
 */
package app.channels.internal;

import kotlinx.coroutines.CoroutineScope;

public interface ProducerScope extends CoroutineScope, SendChannel {
    SendChannel asChannel();
}
