/*
 * Serves as the base for a push-based source. subscribe passes the observer through a plugin hook
 * and then hands it to the subclass's subscribeActual. toFlowable wraps the source as a Flowable
 * with a chosen way of handling backpressure.
 */
package app.reactive;

import checks.Checks;

import exceptions.Exceptions;

import operators.BackpressureErrorFlowable;
import operators.ObservableFlowable;

import plugins.Plugins;

public abstract class Observable {

    public final void subscribe(Observer observer) {
        Checks.requireNonNull(observer, "observer is null");

        try {
            observer = Plugins.onSubscribe(this, observer);
            Checks.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null Observer. Please change the handler provided to RxJavaPlugins.setOnObservableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Other failures first go through throwIfFatal and then the plugin error handler,
            // before the wrapping below.
            Exceptions.throwIfFatal(e);
            Plugins.onError(e);

            // Any other failure leaves this method as a NullPointerException carrying the cause
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    protected abstract void subscribeActual(Observer observer);

    /**
     * Converts this Observable into a {@link Flowable} that applies the given backpressure strategy.
     *
     * @param strategy the selected backpressure strategy.
     * @return the resulting Flowable
     */
    public final Flowable toFlowable(BackpressureStrategy strategy) {
        Flowable flowable = new ObservableFlowable(this);
        // DROP and LATEST map to the matching operators, and MISSING returns the bare wrapper.
        // ERROR becomes an error-signalling wrapper passed through the assembly hook. BUFFER, or
        // any other value, becomes onBackpressureBuffer. A null strategy fails at this switch with
        // a NullPointerException.
        switch (strategy) {
            case DROP:
                return flowable.onBackpressureDrop();
            case LATEST:
                return flowable.onBackpressureLatest();
            case MISSING:
                return flowable;
            case ERROR:
                return Plugins.onAssembly(new BackpressureErrorFlowable(flowable));
            default:
                return flowable.onBackpressureBuffer();
        }
    }
}
