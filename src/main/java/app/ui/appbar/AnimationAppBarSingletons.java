/*
 * Keeps one composable lambda, built once in a static field by
 * ComposableLambdaKt.composableLambdaInstance from AnimationAppBarContent.INSTANCE with key
 * -1314336190 and tracked set to false; getContent returns that public, non-final field.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class AnimationAppBarSingletons {

    public static final AnimationAppBarSingletons INSTANCE = new AnimationAppBarSingletons();

    /**
     * Key -1314336190 must match the key passed to ComposerKt.traceEventStart in AnimationAppBarContent.render.
     */
    public static Function2 content = ComposableLambdaKt.composableLambdaInstance(-1314336190, false, AnimationAppBarContent.INSTANCE);

    // ============================================================
    // getters
    // ============================================================

    public final Function2 getContent() {
        return content;
    }



}
