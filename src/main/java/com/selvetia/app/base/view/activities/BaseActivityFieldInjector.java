package com.selvetia.app.base.view.activities;

import androidx.lifecycle.j0_2;

import app.maintenance.MaintenanceFlow;

import com.selvetia.data.store.generalconfig.GeneralConfigDataStore;
import com.telbelia.dynamicsapi.data.RetrofitConfig;

import api2.AccountApi;

import app.network2.SessionAuthenticator;

import retrofit2.x_2;

import socket.client.SocketClient;

import sport.api.service.SportAuthApi;

import sport.data.SportDataSource;

/**
 * Static setters that each write one BaseActivity field; the method body, not the name, decides
 * which field.
 */
public abstract class BaseActivityFieldInjector {
    public static void setUserSession(BaseActivity instance, AccountApi sportRepository) {
        instance.sportRepository = sportRepository;
    }

    public static void setRetrofitConfig(BaseActivity instance, RetrofitConfig config) {
        instance.config = config;
    }

    public static void setNavigator(BaseActivity instance, SocketClient cuSocketClient) {
        instance.cuSocketClient = cuSocketClient;
    }

    public static void setGeneralConfigDataStore(BaseActivity instance, GeneralConfigDataStore generalConfigDataStore) {
        instance.generalConfigDataStore = generalConfigDataStore;
    }

    public static void setMessageHandler(BaseActivity instance, MaintenanceFlow maintenanceFlow) {
        instance.maintenanceFlow = maintenanceFlow;
    }

    public static void setEventBus(BaseActivity instance, SportDataSource sportDataSource) {
        instance.sportDataSource = sportDataSource;
    }

    /**
     * setApiService and setRetrofitService both take x_2 but write retrofit and sportRetrofit;
     * swapping the calls swaps the fields.
     */
    public static void setApiService(BaseActivity instance, x_2 retrofit) {
        instance.retrofit = retrofit;
    }

    /**
     * setViewModelFactory and setSecondaryViewModelFactory both take j0_2 but write
     * sessionExpiredLiveData and tokenMutableLiveData respectively.
     */
    public static void setViewModelFactory(BaseActivity instance, j0_2 sessionExpiredLiveData) {
        instance.sessionExpiredLiveData = sessionExpiredLiveData;
    }

    public static void setLocalizer(BaseActivity instance, SportAuthApi appEventTracker) {
        instance.appEventTracker = appEventTracker;
    }

    public static void setConfigProvider(BaseActivity instance, SessionAuthenticator sportAuthenticator) {
        instance.sportAuthenticator = sportAuthenticator;
    }

    public static void setRetrofitService(BaseActivity instance, x_2 sportRetrofit) {
        instance.sportRetrofit = sportRetrofit;
    }

    public static void setSecondaryViewModelFactory(BaseActivity instance, j0_2 tokenMutableLiveData) {
        instance.tokenMutableLiveData = tokenMutableLiveData;
    }

    /**
     * Takes the same MaintenanceFlow type as setMessageHandler but writes
     * userSharedMutableObservable instead of maintenanceFlow.
     */
    public static void setSecondaryMessageHandler(BaseActivity instance, MaintenanceFlow userSharedMutableObservable) {
        instance.userSharedMutableObservable = userSharedMutableObservable;
    }
}
