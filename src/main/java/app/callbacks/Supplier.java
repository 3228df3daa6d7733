/*
 * Callback that takes no arguments and returns one Object when called.
 */
package app.callbacks;

public interface Supplier {
    Object get();
}
