/*
 * Injection entry point that takes a RegistrationFragment through one inject method.
 */
package app.registration;

public interface ActivityInjector {
  void inject(RegistrationFragment fragment);
}
