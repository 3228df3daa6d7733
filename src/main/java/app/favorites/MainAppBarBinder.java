/*
 * Static setters that write collaborators straight into fields of a MainAppBar, one field per
 * method, with no checks. Each call overwrites whatever the field held, so the last call wins.
 * Nothing here fixes an order, and the bar only sees a value once its setter has run. Parameter
 * names do not always match the target field, so read the assignment rather than the name.
 */
package app.favorites;

import app.flags4.FlavorHelper;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.data.delegate.EventDelegate;
import com.selvetia.data.prefs.SharedPrefs;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public abstract class MainAppBarBinder {
    public static void setEventDelegate(MainAppBar bar, EventDelegate delegate) {
        bar.eventDelegate = delegate;
    }

    public static void setItems(MainAppBar bar, List items) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // the bar.
        bar.favoriteTeamList = items;
    }

    public static void setRouter(MainAppBar bar, FlavorHelper router) {
        bar.flavorHelper = router;
    }

    public static void setLorveBexService(MainAppBar bar, LorveBexService service) {
        bar.lorveBexService = service;
    }

    /**
     * The scope goes into the bar's scope field.
     */
    public static void setNavigator(MainAppBar bar, CoroutineScope navigator) {
        bar.scope = navigator;
    }

    public static void setSharedPrefs(MainAppBar bar, SharedPrefs prefs) {
        bar.sharedPrefs = prefs;
    }

    /**
     * The StateFlow goes into userSharedObservable, not into scope.
     */
    public static void setCoroutineScope(MainAppBar bar, StateFlow scope) {
        bar.userSharedObservable = scope;
    }
}
