/*
 * Static setters that write straight into a WebViewBottomSheetDialog's fields: one stores the
 * RetrofitConfig, the other stores a raw MutableLiveData as userTokenLiveData.
 */
package com.selvetia.app.application.webview;

import androidx.lifecycle.MutableLiveData;

import com.telbelia.dynamicsapi.data.RetrofitConfig;

public abstract class ApiFragmentFieldInjector {
    public static void setRetrofitConfig(WebViewBottomSheetDialog instance, RetrofitConfig retrofitConfig) {
        instance.retrofitConfig = retrofitConfig;
    }

    public static void setViewModelFactory(WebViewBottomSheetDialog instance, MutableLiveData userTokenLiveData) {
        instance.userTokenLiveData = userTokenLiveData;
    }
}
