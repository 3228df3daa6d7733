package app.sport.filter;

public enum SportMode {
    LIVE,
    SPORT;

    /**
     * Built from values() at class load, so declaration order sets entry order.
     */
    private static final ff0.a_2 $ENTRIES = ff0.b_2.a(values());
}
