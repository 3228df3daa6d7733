/*
 * Callback that receives the new index when it changes.
 */
package app.pelladex;

public interface OnIndexChangedListener {
    void onIndexChanged(int newIndex);
}
