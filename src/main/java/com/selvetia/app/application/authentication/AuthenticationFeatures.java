/*
 * Reports authentication as enabled; isEnabled returns true unconditionally.
 */
package com.selvetia.app.application.authentication;

public abstract class AuthenticationFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
