package app.match.mode;

import enumentries.a_2;
import enumentries.b_2;

public enum MatchMode {
    PRE_MATCH(1),
    LIVE(2),
    /**
     * BOTH's code 3 equals PRE_MATCH 1 OR LIVE 2 bitwise.
     */
    BOTH(3);

    private static final a_2 ENTRIES = b_2.a(values());

    private final int code;

    MatchMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
