/*
 * Pair of callbacks: deliver takes a Receiver, and Receiver.accept takes a Supplier.
 */
package app.callbacks;

public interface ValueReceiver {
    void deliver(Receiver receiver);

    interface Receiver {
        void accept(Supplier value);
    }
}
