/*
 * Holds two composable lambdas built once in the static initializer, each wrapping a singleton
 * Lambda class with its own key, and hands them out through getters.
 */
package com.selvetia.casino.feature.livechat;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class LiveChatComposables {
   public static final LiveChatComposables INSTANCE = new LiveChatComposables();
   public static Function2 lambda1Content;
   public static Function2 lambda2Content;

   static {
      // Each lambda gets a distinct key, matching the key its wrapped class passes to
      // traceEventStart.
      lambda1Content = ComposableLambdaKt.composableLambdaInstance(-797553023, false, LiveChatWebViewLambda1.INSTANCE);
      lambda2Content = ComposableLambdaKt.composableLambdaInstance(-1146209141, false, LiveChatWebViewLambda2.INSTANCE);
   }

   public final Function2 getLambda1() {
      return lambda1Content;
   }

   public final Function2 getLambda2() {
      return lambda2Content;
   }
}
