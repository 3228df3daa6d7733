package com.selvetia.app.application.webview;

import androidx.lifecycle.j0_2;

/**
 * Static setter that writes userTokenLiveData on a BackgammonWebViewActivity.
 */
public abstract class BackgammonActivityFieldInjector {
    public static void setViewModelFactory(BackgammonWebViewActivity instance, j0_2 userTokenLiveData) {
        instance.userTokenLiveData = userTokenLiveData;
    }
}
