/*
 * Consumer of one untyped value, with no result.
 */
package app.listener;

public interface ValueConsumer {
    void accept(Object value);
}
