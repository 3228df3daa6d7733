package registration;

import app.registration.RegistrationFragment;

/**
 * The object from generatedComponent() is cast to this to fill RegistrationFragment's fields.
 */
public interface RegistrationFragment_GeneratedInjector {
    void inject(RegistrationFragment registrationFragment);
}
