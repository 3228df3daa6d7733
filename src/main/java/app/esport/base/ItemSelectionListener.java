/*
 * Single-method callback that receives the int position of a selected item.
 */
package app.esport.base;

public interface ItemSelectionListener {
    void onItemSelected(int position);
}
