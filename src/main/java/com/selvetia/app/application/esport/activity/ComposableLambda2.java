/*
 * A second composable body that draws nothing, built like the lambda-1 body but with its own trace
 * key, the one given for composable2. A skippable call jumps to the group end; otherwise only a
 * begin/end trace pair is emitted, and only while tracing is active.
 */
package com.selvetia.app.application.esport.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Composable lambda-2 of ESportActivity; it only records trace events and renders no content.
 */
final class ComposableLambda2 implements Function2 {
    public static final ComposableLambda2 INSTANCE = new ComposableLambda2();

    public final void renderContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1049777350, changed, -1, "com.selvetia.app.application.esport.activity.ComposableSingletons$ESportActivityKt.lambda-2.<anonymous> (ESportActivity.kt:330)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The boxed change flags arrive as a Number, so any Number type works, but an argument of
        // the wrong type fails here with ClassCastException.
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
