/*
 * A callback that hands a SimpleAppBar instance to its single method, onSimpleAppBar.
 */
package app.favorites;

import com.selvetia.app.application.toolbar.SimpleAppBar;

public interface SimpleAppBarListener {
    void onSimpleAppBar(SimpleAppBar simpleAppBar);
}
