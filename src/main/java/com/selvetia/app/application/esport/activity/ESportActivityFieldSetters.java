package com.selvetia.app.application.esport.activity;

import observables.UserSharedObservable;

import androidx.lifecycle.j0_2;

import com.selvetia.data.delegate.EventDelegate;

/**
 * Static setters for the injected fields of ESportActivity.
 */
public abstract class ESportActivityFieldSetters {

    /**
     * Writes arg1 to instance.balance, the field this setter fills.
     */
    public static void setViewModelFactory(ESportActivity instance, j0_2 arg1) {
        instance.balance = arg1;
    }

    public static void setEventDelegate(ESportActivity instance, EventDelegate arg1) {
        instance.eventDelegate = arg1;
    }

    /**
     * Writes to chequeRedactMode, not balance, although both setters take a j0_2.
     */
    public static void setSavedStateFactory(ESportActivity instance, j0_2 arg1) {
        instance.chequeRedactMode = arg1;
    }

    /**
     * Writes arg1 to instance.userSharedObservable.
     */
    public static void setDispatcher(ESportActivity instance, UserSharedObservable arg1) {
        instance.userSharedObservable = arg1;
    }
}
