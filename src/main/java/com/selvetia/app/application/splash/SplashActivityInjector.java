/*
 * Receives a SplashActivity and injects its dependencies.
 */
package com.selvetia.app.application.splash;

public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
