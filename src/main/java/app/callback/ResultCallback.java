/*
 * Single-method callback that delivers a TopNavBarItem to the implementer.
 */
package app.callback;

import menu.TopNavBarItem;

public interface ResultCallback {
    void onResult(TopNavBarItem item);
}
