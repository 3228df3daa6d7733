/*
 * Callback that receives one int value through onValue.
 */
package app.fragments2;

public interface IntListener {
    void onValue(int value);
}
