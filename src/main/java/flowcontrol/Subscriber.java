/*
 * Callbacks for a subscriber: the subscription handshake, each item, and completion or error.
 */
package flowcontrol;

public interface Subscriber<T> {

    void onNext(T data);

    void onSubscribe(Subscription subscription);

    void onComplete();

    void onError(Throwable content);
}
