package com.selvetia.app.application.esport.activity;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Singleton object that holds Compose lambda content for ESportActivity UI.
 */
public final class ESportActivityComposables {

    /**
     * Shared instance; the lambdas are static fields, so every caller gets the same objects.
     */
    public static final ESportActivityComposables INSTANCE = new ESportActivityComposables();

    /**
     * Lambda content for the first composable (line 333 in ESportActivity.kt).
     * Corresponds to lambda-1 in the Kotlin implementation.
     */
    public static Function2 composable1 =
            ComposableLambdaKt.composableLambdaInstance(
                    808630712,
                    false,
                    ComposableLambda1.INSTANCE
            );

    /**
     * Lambda content for the second composable (line 330 in ESportActivity.kt).
     * Corresponds to lambda-2 in the Kotlin implementation.
     */
    public static Function2 composable2 =
            ComposableLambdaKt.composableLambdaInstance(
                    -1049777350,
                    false,
                    ComposableLambda2.INSTANCE
            );

    /**
     * Returns the lambda content for the first composable.
     */
    public final Function2 getComposable1() {
        return composable1;
    }

    /**
     * Returns the lambda content for the second composable.
     */
    public final Function2 getComposable2() {
        return composable2;
    }
}
