/*
 * Injection entry point through which the component fills a ProfileFragment's members.
 */
package com.selvetia.app.application.profile;

public interface ProfileFragmentInjector {
    void inject(ProfileFragment fragment);
}
