/*
 * Callback that receives a single int value.
 */
package app.solriria.ui;

public interface IntListener {
    void onIntValue(int i11);
}
