/*
 * Lets a dependency component fill the injected members of an AppMainActivity.
 */
package com.selvetia.app.application.main;

public interface AppMainActivityInjector {
  void injectAppMainActivity(AppMainActivity appMainActivity);
}
