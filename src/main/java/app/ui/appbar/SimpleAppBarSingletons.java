/*
 * Holds two composable lambdas in public static fields, each built once by
 * ComposableLambdaKt.composableLambdaInstance with tracked set to false: appBarContent from
 * SimpleAppBarContent.INSTANCE and actionContent from SimpleAppBarActionContent.INSTANCE. Both
 * content classes render nothing beyond the skip check and trace events, so both slots act as
 * empty composables; the getters return the fields.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SimpleAppBarSingletons {

    public static final SimpleAppBarSingletons INSTANCE = new SimpleAppBarSingletons();

    /**
     * Key -1929071182 must match ComposerKt.traceEventStart in SimpleAppBarContent.render.
     */
    public static Function2 appBarContent = ComposableLambdaKt.composableLambdaInstance(-1929071182, false, SimpleAppBarContent.INSTANCE);

    /**
     * Key 411453642 must match ComposerKt.traceEventStart in SimpleAppBarActionContent.render.
     */
    public static Function2 actionContent = ComposableLambdaKt.composableLambdaInstance(411453642, false, SimpleAppBarActionContent.INSTANCE);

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
