/*
 * Single static setter that stores a raw MutableLiveData in a BackgammonWebViewActivity's
 * userTokenLiveData field, replacing any earlier value.
 */
package com.selvetia.app.application.webview;

import androidx.lifecycle.MutableLiveData;

public abstract class BackgammonActivityFieldInjector {
    public static void setViewModelFactory(BackgammonWebViewActivity instance, MutableLiveData userTokenLiveData) {
        instance.userTokenLiveData = userTokenLiveData;
    }
}
