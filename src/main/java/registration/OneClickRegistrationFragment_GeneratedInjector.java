package registration;

import app.registration.OneClickRegistrationFragment;

/**
 * The object from generatedComponent() is cast to this to fill OneClickRegistrationFragment's fields.
 */
public interface OneClickRegistrationFragment_GeneratedInjector {
    void inject(OneClickRegistrationFragment oneClickRegistrationFragment);
}
