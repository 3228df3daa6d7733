/*
 * A callback that receives a MainAppBar instance through its single method, onMainAppBar.
 */
package app.favorites;

import com.selvetia.app.application.toolbar.MainAppBar;

public interface MainAppBarListener {
    void onMainAppBar(MainAppBar mainAppBar);
}
