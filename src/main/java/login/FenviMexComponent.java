package login;

import app.fenvimex.FenviMexFragment;

/**
 * The object from generatedComponent() is cast to this to fill FenviMexFragment's fields.
 */
public interface FenviMexComponent {
    void injectFenviMex(FenviMexFragment fenviMexFragment);
}
