/*
 * Single-method callback with no arguments and no result.
 */
package app.listener;

public interface Action {
    void call();
}
