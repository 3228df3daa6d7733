/*
 * Static setters that write a GamificationWebViewActivity's fields directly: setSharedPrefs stores
 * prefs, and setViewModelFactory stores a UserSharedObservable as userShared2.
 */
package com.selvetia.app.application.webview.gamification;

import app.user.UserSharedObservable;

import com.selvetia.data.prefs.SharedPrefs;

public abstract class GamificationActivityFieldInjector {
    public static void setSharedPrefs(GamificationWebViewActivity instance, SharedPrefs prefs) {
        instance.prefs = prefs;
    }

    public static void setViewModelFactory(GamificationWebViewActivity instance, UserSharedObservable userShared2) {
        instance.userShared2 = userShared2;
    }
}
