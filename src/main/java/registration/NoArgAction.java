package registration;

import ag0.g_2;

/**
 * Single abstract method with no arguments, usable as a lambda target.
 */
public interface NoArgAction {
    g_2 invoke();
}
