/*
 * Contract the activity's component is cast to so it can fill a BackgammonWebViewActivity.
 */
package com.selvetia.app.application.webview;

public interface BackgammonActivityInjector {
    void inject(BackgammonWebViewActivity activity);
}
