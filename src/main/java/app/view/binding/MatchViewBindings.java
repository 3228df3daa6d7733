/*
 * Static helpers that fill a MatchView's dependencies by assigning its fields directly: mainScope,
 * lorveBexService, sharedPrefs, userShared and telvaViaData. Each method sets exactly one field
 * and reads nothing, so calls can come in any order, and a repeated call simply replaces the
 * earlier value.
 */
package app.view.binding;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.base.view.witgets.newest.MatchView;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.data.prefs.SharedPrefs;

import app.user.UserSharedObservable;

import kotlinx.coroutines.CoroutineScope;

/**
 * Declared abstract with only static members, so the class is used without instances.
 */
public abstract class MatchViewBindings {

    /**
     * Assigns the scope straight to mainScope with no further checks.
     */
    public static void bindNavigator(MatchView matchView, CoroutineScope navigator) {
        matchView.mainScope = navigator;
    }

    /**
     * Overwrites lorveBexService with no null check.
     */
    public static void bindLorveBexService(MatchView matchView, LorveBexService lorveBexService) {
        matchView.lorveBexService = lorveBexService;
    }

    /**
     * Stores the SharedPrefs argument in sharedPrefs; the last call wins.
     */
    public static void bindSharedPrefs(MatchView matchView, SharedPrefs sharedPrefs) {
        matchView.sharedPrefs = sharedPrefs;
    }


    /**
     * Stores the UserSharedObservable argument in userShared; the last call wins.
     */
    public static void bindMatchDataSource(MatchView matchView, UserSharedObservable userSharedObservable) {
        matchView.userShared = userSharedObservable;
    }

    /**
     * Overwrites telvaViaData; passing null leaves the field null.
     */
    public static void bindTelvaViaData(MatchView matchView, TelvaViaData telvaViaData) {
        matchView.telvaViaData = telvaViaData;
    }

}
