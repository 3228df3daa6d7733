/*
 * Holds two composable lambdas that are created once, when the class loads. Each wraps a
 * MainActivityLambda singleton under a fixed key, and the getters return those same instances
 * every time.
 */
package com.selvetia.app.application.main;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class MainActivityComposableSingletons {
  public static final MainActivityComposableSingletons INSTANCE = new MainActivityComposableSingletons();

  public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(2064196498, false, MainActivityLambda1.INSTANCE);

  public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(1191785936, false, MainActivityLambda2.INSTANCE);

  public final Function2 getLambda1() {
    return lambda1;
  }

  public final Function2 getLambda2() {
    return lambda2;
  }
}
