/*
 * Injection entry point through which the component fills a ProfileActivity's members.
 */
package com.selvetia.app.application.profile;

public interface ProfileActivityInjector {
    void inject(ProfileActivity activity);
}
