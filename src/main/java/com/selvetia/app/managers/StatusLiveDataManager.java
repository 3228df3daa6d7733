/*
 * Exposes one shared LiveData, created on first use through a Lazy holder. resetEvent posts a new
 * SingleUseValue around a fresh Object on every call, so each call is a distinct value even though
 * it carries no data. postValue lets it be called from any thread.
 */
package com.selvetia.app.managers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.events.SingleUseValue;
import app.lazy.Lazy;
import app.lazy.LazyBase;

public final class StatusLiveDataManager {

    private static final Lazy lazyLiveData = LazyBase.of(() -> {
        return new MutableLiveData<>();
    });

    public static final StatusLiveDataManager INSTANCE = new StatusLiveDataManager();

    private StatusLiveDataManager() {
    }


    public static final void resetEvent() {
        INSTANCE.getMutableLiveData().postValue(new SingleUseValue(new Object()));
    }

    public static final LiveData getLiveData() {
        return INSTANCE.getMutableLiveData();
    }

    private final MutableLiveData getMutableLiveData() {
        return (MutableLiveData) lazyLiveData.getValue();
    }
}
