/*
 * Static setters, each assigning one dependency directly to a field of a BaseActivity, so those
 * fields must be visible within this package. No setter checks its argument or the call order, and
 * a later call overwrites the field. The raw MutableLiveData and MutableStateFlow parameters
 * accept any element type. Several setters share a parameter type, so which field receives a value
 * depends on the method called, not on the argument.
 */
package com.selvetia.app.base.view.activities;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.data.store.generalconfig.GeneralConfigDataStore;
import com.telbelia.dynamicsapi.data.RetrofitConfig;

import api2.AccountApi;

import app.network2.SessionAuthenticator;

import kotlinx.coroutines.flow.MutableStateFlow;

import retrofit2.Retrofit;

import socket.client.SocketClient;

import sport.api.service.SportAuthApi;

public abstract class BaseActivityFieldInjector {
    /**
     * Takes app.api3.AccountApi, a different type from the imported api2.AccountApi that
     * setEventBus stores.
     */
    public static void setUserSession(BaseActivity instance, app.api3.AccountApi sportRepository) {
        instance.sportRepository = sportRepository;
    }

    public static void setRetrofitConfig(BaseActivity instance, RetrofitConfig config) {
        instance.config = config;
    }

    /**
     * Writes cuSocketClient, the only SocketClient field set here.
     */
    public static void setNavigator(BaseActivity instance, SocketClient cuSocketClient) {
        instance.cuSocketClient = cuSocketClient;
    }

    public static void setGeneralConfigDataStore(BaseActivity instance, GeneralConfigDataStore generalConfigDataStore) {
        instance.generalConfigDataStore = generalConfigDataStore;
    }

    /**
     * Writes maintenanceFlow, one of two MutableStateFlow fields set by this class.
     */
    public static void setMessageHandler(BaseActivity instance, MutableStateFlow maintenanceFlow) {
        instance.maintenanceFlow = maintenanceFlow;
    }

    public static void setEventBus(BaseActivity instance, AccountApi sportDataSource) {
        instance.sportDataSource = sportDataSource;
    }

    /**
     * setApiService and setRetrofitService both take a Retrofit but write retrofit and sportRetrofit;
     * swapping the calls swaps the fields.
     */
    public static void setApiService(BaseActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    /**
     * setViewModelFactory and setSecondaryViewModelFactory both take a MutableLiveData but write
     * sessionExpiredLiveData and tokenMutableLiveData respectively.
     */
    public static void setViewModelFactory(BaseActivity instance, MutableLiveData sessionExpiredLiveData) {
        instance.sessionExpiredLiveData = sessionExpiredLiveData;
    }

    /**
     * Stores the SportAuthApi; sportAuthenticator, written by setConfigProvider, is a separate
     * SessionAuthenticator field.
     */
    public static void setLocalizer(BaseActivity instance, SportAuthApi sportAuthApi) {
        instance.sportAuthApi = sportAuthApi;
    }

    public static void setConfigProvider(BaseActivity instance, SessionAuthenticator sportAuthenticator) {
        instance.sportAuthenticator = sportAuthenticator;
    }

    /**
     * Writes sportRetrofit, the second of the two Retrofit fields.
     */
    public static void setRetrofitService(BaseActivity instance, Retrofit sportRetrofit) {
        instance.sportRetrofit = sportRetrofit;
    }

    public static void setSecondaryViewModelFactory(BaseActivity instance, MutableLiveData tokenMutableLiveData) {
        instance.tokenMutableLiveData = tokenMutableLiveData;
    }

    /**
     * Takes the same MutableStateFlow type as setMessageHandler but writes
     * userSharedMutableObservable instead of maintenanceFlow.
     */
    public static void setSecondaryMessageHandler(BaseActivity instance, MutableStateFlow userSharedMutableObservable) {
        instance.userSharedMutableObservable = userSharedMutableObservable;
    }
}
