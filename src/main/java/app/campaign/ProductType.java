package app.campaign;

import enumentries.a_2;
import enumentries.b_2;

public enum ProductType {
    SPORT,
    CASINO,
    BOTH;

    /**
     * Built once from values() when the class loads, so it keeps the declaration order SPORT,
     * CASINO, BOTH.
     */
    private static final a_2 entries = b_2.a(values());
}
