/*
 * Static setters that write an EventDelegate, a CoroutineScope and SharedPrefs directly into
 * SimpleAppBar fields; each call overwrites its field. setNavigator stores its CoroutineScope
 * argument in the bar's scope field.
 */
package app.favorites;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.data.delegate.EventDelegate;
import com.selvetia.data.prefs.SharedPrefs;

import kotlinx.coroutines.CoroutineScope;

public abstract class SimpleAppBarBinder {
    public static void setEventDelegate(SimpleAppBar bar, EventDelegate delegate) {
        bar.eventDelegate = delegate;
    }

    public static void setNavigator(SimpleAppBar bar, CoroutineScope navigator) {
        bar.scope = navigator;
    }

    public static void setSharedPrefs(SimpleAppBar bar, SharedPrefs prefs) {
        bar.sharedPrefs = prefs;
    }
}
