/*
 * Wraps Provider calls as Function3 objects so they can be handed over as callbacks for
 * cancellation and select handling. Each invoke passes its arguments straight to one Provider
 * method and returns that method's result. The two cancellation handlers keep their channel as a
 * field, while the four select objects are singletons that take the channel as their first
 * argument.
 */
package app.channels.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.selects.SelectInstance

private class ChannelResultCancellationHandler(private val channel: Provider) :
    Function3<Throwable?, ChannelResult<Any?>, CoroutineContext, Unit> {

    override fun invoke(p1: Throwable?, p2: ChannelResult<Any?>, p3: CoroutineContext) {
        channel.onCancellationChannelResultImplDoNotCall(p1, p2, p3)
    }
}

private class OnCancellationHandler(private val channel: Provider) : Function3<Throwable?, Any?, CoroutineContext, Unit> {

    override fun invoke(p1: Throwable?, p2: Any?, p3: CoroutineContext) {
        channel.onCancellationImplDoNotCall(p1, p2, p3)
    }
}

/**
 * Both registrar objects forward to registerSelectForReceive with the same arguments.
 */
private object SelectReceiveRegistrar : Function3<Provider, SelectInstance<*>, Any?, Unit> {

    override fun invoke(p1: Provider, p2: SelectInstance<*>, p3: Any?) {
        p1.registerSelectForReceive(p2, p3)
    }
}

private object SelectReceiveCatchingRegistrar : Function3<Provider, SelectInstance<*>, Any?, Unit> {

    override fun invoke(p1: Provider, p2: SelectInstance<*>, p3: Any?) {
        p1.registerSelectForReceive(p2, p3)
    }
}

private object SelectReceiveProcessor : Function3<Provider, Any?, Any?, Any?> {

    override fun invoke(p1: Provider, p2: Any?, p3: Any?): Any? {
        return p1.processResultSelectReceive(p2, p3)
    }
}

private object SelectReceiveCatchingProcessor : Function3<Provider, Any?, Any?, Any?> {

    override fun invoke(p1: Provider, p2: Any?, p3: Any?): Any? {
        return p1.processResultSelectReceiveCatching(p2, p3)
    }
}
