package app.favorites;

import app.flags4.FlavorHelper;

import ag0.p0;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.data.delegate.EventDelegate;
import com.selvetia.data.prefs.SharedPrefs;

import java.util.List;

import xf0.n0_2;

/**
 * Each setter writes one MainAppBar field directly, with no null check. Setter and field names
 * differ in places.
 */
public abstract class MainAppBarBinder {
    public static void setEventDelegate(MainAppBar bar, EventDelegate delegate) {
        bar.eventDelegate = delegate;
    }

    public static void setItems(MainAppBar bar, List items) {
        bar.favoriteTeamList = items;
    }

    public static void setRouter(MainAppBar bar, FlavorHelper router) {
        bar.flavorHelper = router;
    }

    public static void setLorveBexService(MainAppBar bar, LorveBexService service) {
        bar.lorveBexService = service;
    }

    /**
     * The n0_2 value goes into the bar's scope field.
     */
    public static void setNavigator(MainAppBar bar, n0_2 navigator) {
        bar.scope = navigator;
    }

    public static void setSharedPrefs(MainAppBar bar, SharedPrefs prefs) {
        bar.sharedPrefs = prefs;
    }

    /**
     * The p0 value goes into userSharedObservable, not into scope.
     */
    public static void setCoroutineScope(MainAppBar bar, p0 scope) {
        bar.userSharedObservable = scope;
    }
}
