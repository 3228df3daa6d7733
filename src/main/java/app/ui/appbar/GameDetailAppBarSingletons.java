/*
 * Holds two composable lambdas built by c_2.c in public static fields: appBarContent from
 * GameDetailAppBarContent.INSTANCE under key -1017535460 and closeIconContent from
 * GameDetailCloseIconContent.INSTANCE under key 2049092561. Each key matches the one its content
 * class uses at trace start; the getters return the fields.
 */
package app.ui.appbar;

import e3.c_2;

import kotlin.jvm.functions.Function2;

public final class GameDetailAppBarSingletons {

    public static final GameDetailAppBarSingletons INSTANCE = new GameDetailAppBarSingletons();

    public static Function2 appBarContent = c_2.c(-1017535460, false, GameDetailAppBarContent.INSTANCE);

    public static Function2 closeIconContent = c_2.c(2049092561, false, GameDetailCloseIconContent.INSTANCE);

    // ============================================================
    // getters
    // ============================================================

    public final Function2 getAppBarContent() {
        return appBarContent;
    }

    public final Function2 getCloseIconContent() {
        return closeIconContent;
    }
}
