package app.ui.appbar;

import e3.c_2;

import kotlin.jvm.functions.Function2;

public final class AnimationAppBarSingletons {

    public static final AnimationAppBarSingletons INSTANCE = new AnimationAppBarSingletons();

    /**
     * Key -1314336190 must match the key passed to p_2.Q in AnimationAppBarContent.render.
     */
    public static Function2 content = c_2.c(-1314336190, false, AnimationAppBarContent.INSTANCE);

    // ============================================================
    // getters
    // ============================================================

    public final Function2 getContent() {
        return content;
    }



}
