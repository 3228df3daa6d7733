/*
 * Contract the component is cast to for filling a ThunderBiteWebViewActivity.
 */
package com.selvetia.app.application.webview;

public interface ThunderBiteActivityInjector {
    void inject(ThunderBiteWebViewActivity activity);
}
