package app.ui.appbar;

import e3.c_2;

import kotlin.jvm.functions.Function2;

public final class SimpleAppBarSingletons {

    public static final SimpleAppBarSingletons INSTANCE = new SimpleAppBarSingletons();

    /**
     * Key -1929071182 must match p_2.Q in SimpleAppBarContent.render.
     */
    public static Function2 appBarContent = c_2.c(-1929071182, false, SimpleAppBarContent.INSTANCE);

    /**
     * Key 411453642 must match p_2.Q in SimpleAppBarActionContent.render.
     */
    public static Function2 actionContent = c_2.c(411453642, false, SimpleAppBarActionContent.INSTANCE);

    // ============================================================
    // getters
    // ============================================================

    public final Function2 getAppBarContent() {
        return appBarContent;
    }

    public final Function2 getActionContent() {
        return actionContent;
    }
}
