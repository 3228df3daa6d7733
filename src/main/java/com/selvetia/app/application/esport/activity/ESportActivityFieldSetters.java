package com.selvetia.app.application.esport.activity;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.selvetia.data.delegate.EventDelegate;

/**
 * Static setters for the injected fields of ESportActivity.
 */
public abstract class ESportActivityFieldSetters {

    /**
     * Writes arg1 to instance.balance, the field this setter fills.
     */
    public static void setViewModelFactory(ESportActivity instance, MutableLiveData arg1) {
        instance.balance = arg1;
    }

    public static void setEventDelegate(ESportActivity instance, EventDelegate arg1) {
        instance.eventDelegate = arg1;
    }

    /**
     * Writes to chequeRedactMode, not balance, although both setters take a MutableLiveData.
     */
    public static void setSavedStateFactory(ESportActivity instance, MutableLiveData arg1) {
        instance.isChequeRedactMode = arg1;
    }

    /**
     * Writes arg1 to instance.userSharedObservable.
     */
    public static void setDispatcher(ESportActivity instance, MutableStateFlow arg1) {
        instance.userSharedObservable = arg1;
    }
}
