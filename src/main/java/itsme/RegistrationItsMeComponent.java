package itsme;

import app.itsme.RegistrationItsMeFragment;

/**
 * The object from generatedComponent() is cast to this to fill RegistrationItsMeFragment's fields.
 */
public interface RegistrationItsMeComponent {
    void injectRegistrationItsMe(RegistrationItsMeFragment registrationItsMeFragment);
}
