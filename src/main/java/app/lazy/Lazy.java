/*
 * Gives read access to a value that may be deferred, and tells whether it has been computed.
 */
package app.lazy;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
