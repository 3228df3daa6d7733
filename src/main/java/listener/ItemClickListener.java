package listener;

import android.view.View;

/**
 * Receives a tap on a list item with the view and its adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
