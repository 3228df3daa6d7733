/*
 * Takes one Object and returns nothing; its effects happen inside accept.
 */
package app.util.functional;

/** Single-value callback */
public interface ValueConsumer {
    void accept(Object value);
}
