/*
 * Injection entry point through which the component fills a MoreActivity's members.
 */
package com.selvetia.app.application.more;

public interface MoreActivityInjector {
    void inject(MoreActivity activity);
}
