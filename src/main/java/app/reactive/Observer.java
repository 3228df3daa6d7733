package app.reactive;

import app.disposable.Disposable;

/**
 * Target of Observable.subscribe, which rejects a null observer and may replace it through the
 * plugin hook before subscribeActual receives it.
 */
public interface Observer {
    /**
     * Provides the Observer with the means of cancelling (disposing) the
     * connection with the Observable.
     * @param d the Disposable instance whose {@link Disposable#dispose()} can
     * be called to cancel the connection
     */
    void onSubscribe(Disposable d);

    /**
     * Provides the Observer with a new item to observe.
     *
     * @param t
     *          the item emitted by the Observable
     */
    void onNext(Object t);

    /**
     * Notifies the Observer that the Observable has experienced an error condition.
     *
     * @param e
     *          the exception encountered by the Observable
     */
    void onError(Throwable e);

    /**
     * Notifies the Observer that the Observable has finished sending notifications.
     */
    void onComplete();
}
