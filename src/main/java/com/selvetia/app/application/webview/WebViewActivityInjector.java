/*
 * Contract the component is cast to for filling a WebViewActivity.
 */
package com.selvetia.app.application.webview;

public interface WebViewActivityInjector {
    void inject(WebViewActivity activity);
}
