/*
 * Draws the splash animation as a composable body. invoke adapts the generic two-argument call, a
 * Composer plus boxed change flags, to render: it unboxes the int and returns Unit. render either
 * skips the group or emits SplashAnimation. When tracing is active, it brackets the work with
 * start and end events keyed by the same number SplashComposables uses to register this lambda.
 */
package com.selvetia.app.application.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.splash.ui.SplashAnimationKt;

final class SplashScreenContent implements Function2 {

    public static final SplashScreenContent INSTANCE = new SplashScreenContent();

    @Override
    public Object invoke(Object o, Object o1) {
        render((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int $changed) {
        // Skip when nothing changed and the composer allows skipping
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(451574658, $changed, -1, "com.selvetia.app.application.splash." +
                    "ComposableSingletons$SplashActivityKt.lambda-1.<anonymous> (SplashActivity.kt:134)");
        }

        // Passes null with a trailing mask of 1, so the animation's first parameter takes its
        // default value.
        SplashAnimationKt.SplashAnimation(null, composer, 0, 1);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
