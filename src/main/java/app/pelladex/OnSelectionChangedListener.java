/*
 * Callback that receives the position of a changed selection.
 */
package app.pelladex;

public interface OnSelectionChangedListener {
    void onSelectionChanged(int position);
}
