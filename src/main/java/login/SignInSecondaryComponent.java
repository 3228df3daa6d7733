package login;

import app.fenvimex.SignInFragment;

/**
 * The object from generatedComponent() is cast to this to fill SignInFragment's fields.
 */
public interface SignInSecondaryComponent {
    void injectSignInFragment(SignInFragment signInFragment);
}
