/*
 * Callback receiving a selected pair as left and right strings.
 */
package app.jalvedor.fragment;

public interface StringPairListener {
    void onStringPairSelected(String leftValue, String rightValue);
}
