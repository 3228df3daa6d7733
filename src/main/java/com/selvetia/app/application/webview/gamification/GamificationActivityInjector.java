/*
 * Contract the component is cast to for filling a GamificationWebViewActivity.
 */
package com.selvetia.app.application.webview.gamification;

public interface GamificationActivityInjector {
    void inject(GamificationWebViewActivity activity);
}
