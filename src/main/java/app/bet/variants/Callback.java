/*
 * Single-method listener interface called with no arguments when something changes.
 */
package app.bet.variants;

public interface Callback {
    void onChange();
}
