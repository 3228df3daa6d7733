package forgotusername;

import app.forgotusername.ForgotUsernameFragment;

/**
 * The object from generatedComponent() is cast to this to fill ForgotUsernameFragment's fields.
 */
public interface ForgotUsernameRegistry {
    void register(ForgotUsernameFragment forgotUsernameFragment);
}
