/*
 * Single-value observer that passes the success value or the error to one of two consumers. It
 * holds its upstream Disposable in itself as an AtomicReference, stored through
 * DisposableState.setIfEmpty and released by dispose. Each terminal callback marks the reference
 * DISPOSED before calling its consumer. If a consumer throws, fatal errors are rethrown and the
 * rest are reported to RxJavaPlugins.onError instead of propagating.
 */
package app.rx.single;

import app.disposable.Disposable;
import app.disposable2.DisposableState;
import app.reactive.SingleObserver;
import app.util.functional.ValueConsumer;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

public final class SingleConsumerObserver extends AtomicReference<Disposable>
        implements SingleObserver, Disposable {
    final ValueConsumer onSuccessConsumer;
    final ValueConsumer onErrorConsumer;

    public SingleConsumerObserver(ValueConsumer onSuccessConsumer, ValueConsumer onErrorConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public void dispose() {
        DisposableState.disposeCurrent(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableState.setIfEmpty(this, d);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableState.DISPOSED);
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The original error and the consumer's failure are wrapped together in a
            // CompositeException, so neither is lost.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void onSuccess(Object value) {
        lazySet(DisposableState.DISPOSED);
        try {
            onSuccessConsumer.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }
}
