package app.uniqueid;

import ag0.f0_2;
import app.material.MaterialType;
import kotlin.coroutines.Continuation;

/**
 * Creates sessions by material type, either directly or through a suspending call.
 */
public interface SessionFactory {

    f0_2 createSession(MaterialType materialType, boolean enabled, String tag);

    /**
     * Kotlin suspend signature: returns the result or a suspension marker and resumes continuation
     * later.
     */
    Object generateSession(int value, Continuation continuation);
}
