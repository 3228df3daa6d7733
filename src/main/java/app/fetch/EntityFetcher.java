package app.fetch;

import df0.b_2;

public interface EntityFetcher {
    /**
     * The result comes back as Object, so callers cast it themselves.
     */
    Object fetch(long externalId,  b_2 continuation);
}
