/*
 * Single static setter that stores a raw MutableLiveData in a WebViewActivity's userTokenLiveData
 * field.
 */
package com.selvetia.app.application.webview;

import androidx.lifecycle.MutableLiveData;

public abstract class WebViewActivityFieldInjector {
    public static void setViewModelFactory(WebViewActivity instance, MutableLiveData userTokenLiveData) {
        instance.userTokenLiveData = userTokenLiveData;
    }
}
