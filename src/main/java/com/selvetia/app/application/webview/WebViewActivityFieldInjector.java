package com.selvetia.app.application.webview;

import androidx.lifecycle.j0_2;

/**
 * Static setter that writes userTokenLiveData on a WebViewActivity instance.
 */
public abstract class WebViewActivityFieldInjector {
    public static void setViewModelFactory(WebViewActivity instance, j0_2 userTokenLiveData) {
        instance.userTokenLiveData = userTokenLiveData;
    }
}
