/*
 * Field-injection helpers for NavigationActivity: each static method writes one dependency into
 * the matching field of the given activity. Together they cover the manager, settings store,
 * dialog manager, feature flags, network config, shared preferences and user state flow. The
 * methods hold no state and check nothing, so a null argument simply clears the field, and calls
 * may come in any order.
 */
package com.selvetia.app.application.casino;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.store.SettingsDataStore;
import com.telbelia.dynamicsapi.data.RetrofitConfig;

import app.dialogs.DialogManager;

import app.flags4.FeatureFlags;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class NavigationActivityInjector {

    public static void injectJalvedorManager(NavigationActivity activity, JalveDorManager2 jalveDorManager) {
        activity.jalveDorManager = jalveDorManager;
    }

    public static void injectSettingsStore(NavigationActivity activity, SettingsDataStore dataStore) {
        activity.settingsDataStore = dataStore;
    }

    public static void injectDialogManager(NavigationActivity activity, DialogManager dialogManager) {
        activity.dialogManager = dialogManager;
    }

    public static void injectFeatureFlags(NavigationActivity activity, FeatureFlags featureFlags) {
        activity.featureFlags = featureFlags;
    }

    public static void injectRetrofitConfig(NavigationActivity activity, RetrofitConfig retrofitConfig) {
        activity.retrofitConfig = retrofitConfig;
    }

    public static void injectSharedPrefs(NavigationActivity activity, SharedPrefs sharedPrefs) {
        activity.sharedPrefs = sharedPrefs;
    }

    /**
     * The mutable user flow goes into userSharedObservable; CasinoActivityFields separately writes
     * a read-only StateFlow into CasinoActivity.userData.
     */
    public static void injectUserSharedObservable(NavigationActivity activity, MutableStateFlow userShared) {
        activity.userSharedObservable = userShared;
    }
}
