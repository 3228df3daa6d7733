package app.consent2;

import enumentries.a_2;
import enumentries.b_2;

/**
 * Possible consent states.
 */
public enum ConsentStatus {
    /**
     * Declaration order fixes each ordinal; reordering constants changes those values.
     */
    NEED_TO_ACCEPT,
    ACCEPTED,
    ERROR;

    private static final a_2 BY_ORDINAL = b_2.a(values());
}
