package app.remote.loaders;

import df0.b_2;

public interface ProfileLoader {
    /**
     * Takes the external id and a b_2; returns a plain Object.
     */
    Object load(long externalId,  b_2 continuation);
}
