/*
 * Callback that receives the int position of a selected index.
 */
package app.jalvedor.fragment;

public interface PositionListener {
    void onIndexSelected(int position);
}
