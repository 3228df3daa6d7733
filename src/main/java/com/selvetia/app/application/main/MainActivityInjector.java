/*
 * Lets a dependency component fill the injected members of a MainActivity. Hilt_MainActivity calls
 * it once.
 */
package com.selvetia.app.application.main;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
