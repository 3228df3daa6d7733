package app.navigation2;

import enumentries.a_2;
import enumentries.b_2;

/**
 * Declaration order fixes each tab's ordinal and the order values() returns.
 */
public enum HomeTab {
    Landing,
    SportHome,
    MoreMenu,
    League;

    private static final a_2 entries = b_2.a(values());
}
