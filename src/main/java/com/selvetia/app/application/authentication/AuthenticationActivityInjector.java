/*
 * Declares the single call that injects dependencies into an AuthenticationActivity.
 */
package com.selvetia.app.application.authentication;

public interface AuthenticationActivityInjector {
    void inject(AuthenticationActivity authenticationActivity);
}
