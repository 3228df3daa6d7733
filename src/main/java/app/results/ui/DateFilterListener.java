/*
 * Callback that reports which date filter type was chosen and its position.
 */
package app.results.ui;

import com.selvetia.app.application.results.DateFilterTypes;

public interface DateFilterListener {
    void onDateFilterSelected(DateFilterTypes filterType, int position);
}
