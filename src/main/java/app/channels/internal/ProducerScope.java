package app.channels.internal;

import xf0.CoroutineScope;

/**
 * Producer scope: a coroutine scope that can send, with a SendChannel view from asChannel.
 */
public interface ProducerScope extends CoroutineScope, SendChannel {
    SendChannel asChannel();
}
