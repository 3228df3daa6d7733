/*
 * Injection entry point that takes a OneClickRegistrationFragment through its single inject
 * method.
 */
package app.registration;

public interface FragmentInjector {
  void inject(OneClickRegistrationFragment fragment);
}
