/*
 * Wraps the splash content in the app theme as a composable body. invoke casts its arguments to a
 * Composer and an unboxed int, calls render, and returns Unit. render skips when allowed.
 * Otherwise it calls AppTheme with the content lambda read from SplashComposables, so drawing this
 * lambda also draws SplashScreenContent inside the theme. Tracing brackets the call when active.
 */
package com.selvetia.app.application.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.promo.AppThemeKt;

final class SplashScreenThemed implements Function2 {

    public static final SplashScreenThemed INSTANCE = new SplashScreenThemed();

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
            ComposerKt.traceEventStart(-323807987, $changed, -1, "com.selvetia.app.application.splash." +
                    "ComposableSingletons$SplashActivityKt.lambda-2.<anonymous> (SplashActivity.kt:133)");
        }

        // The content lambda comes from the shared static field, so the themed and content lambdas
        // stay the same instances across compositions.
        AppThemeKt.AppTheme(SplashComposables.INSTANCE.getContentLambda(), composer, 6);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
