package app.search.fragment;

public enum SearchCategory {

    EVENTS,
    LEAGUES,
    UNDEFINED;

    /**
     * Computed once, when the class loads, from values(), in the order EVENTS, LEAGUES, UNDEFINED.
     */
    private static final ff0.a_2 entries = ff0.b_2.a(values());
}
