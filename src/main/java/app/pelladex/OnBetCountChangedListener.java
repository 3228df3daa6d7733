/*
 * Callback that reports the current bet count as an int.
 */
package app.pelladex;

public interface OnBetCountChangedListener {
    void onBetCountChanged2(int betCount);
}
