/*
 * Composable body that draws nothing: it either lets the composer skip the group or, while tracing
 * is on, opens and immediately closes a trace section under the same key passed to
 * composableLambdaInstance for composable1. invoke adapts Compose's untyped Function2 call to
 * renderContent and returns Unit.
 */
package com.selvetia.app.application.esport.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Composable lambda-1 of ESportActivity; it only records trace events and renders no content.
 */
final class ComposableLambda1 implements Function2 {
    public static final ComposableLambda1 INSTANCE = new ComposableLambda1();

    public final void renderContent(Composer composer, int changed) {
        // E.g. changed = 6 gives 6 & 3 = 2, so if the composer is also skipping, the group is
        // skipped and no trace event is written.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(808630712, changed, -1, "com.selvetia.app.application.esport.activity.ComposableSingletons$ESportActivityKt.lambda-1.<anonymous> (ESportActivity.kt:333)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
