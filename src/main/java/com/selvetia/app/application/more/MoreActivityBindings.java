/*
 * Static setters that assign MoreActivity's eventDelegate and isChequeRedactMode fields;
 * setViewModelFactory stores its live data in isChequeRedactMode.
 */
package com.selvetia.app.application.more;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.data.delegate.EventDelegate;

public abstract class MoreActivityBindings {
    public static void setEventDelegate(MoreActivity on, EventDelegate delegate) {
        on.eventDelegate = delegate;
    }

    public static void setViewModelFactory(MoreActivity on, MutableLiveData value) {
        on.isChequeRedactMode = value;
    }
}
