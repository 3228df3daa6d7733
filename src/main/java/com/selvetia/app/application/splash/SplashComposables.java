/*
 * Holds two shared composable lambdas: contentLambda draws the splash animation, and themedLambda
 * wraps that content in the app theme. The getters expose these static fields through the INSTANCE
 * singleton.
 */
package com.selvetia.app.application.splash;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SplashComposables {

    public final Function2 getContentLambda() {
        return contentLambda;
    }

    public final Function2 getThemedLambda() {
        return themedLambda;
    }

    public static final SplashComposables INSTANCE = new SplashComposables();

    /**
     * Same key that SplashScreenContent passes to traceEventStart.
     */
    public static Function2 contentLambda = ComposableLambdaKt.composableLambdaInstance(451574658, false,
            SplashScreenContent.INSTANCE);
    public static Function2 themedLambda = ComposableLambdaKt.composableLambdaInstance(-323807987, false,
            SplashScreenThemed.INSTANCE);
}
