package app.news;

import enumentries.a_2;
import enumentries.b_2;

public enum NewsType {
    PROMOTION(1),
    NEWS(2);

    /**
     * Codes start at 1, so each code is one more than the constant's ordinal.
     */
    private final int code;

    private static final a_2 lookup = b_2.a(NewsType.values());

    NewsType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
