package registration;

import kotlinx.coroutines.flow.Flow;

/**
 * Single abstract method with no arguments, usable as a lambda target.
 */
public interface NoArgAction {
    Flow invoke();
}
