/*
 * Defines a singleton Compose lambda whose body draws nothing. invoke unboxes the changed flags
 * and calls content. content either skips the group or, when tracing is on, only emits trace start
 * and end events.
 */
package com.selvetia.casino.feature.livechat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class LiveChatWebViewLambda2 implements Function2 {
   public static final LiveChatWebViewLambda2 INSTANCE = new LiveChatWebViewLambda2();

   LiveChatWebViewLambda2() {
   }

   public final void content(Composer composer, int changed) {
      // The body is skipped only when changed has low bits 2 and composer.getSkipping() is true. Example:
      // changed 2 with getSkipping() true calls only composer.skipToGroupEnd().
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // The key matches the one LiveChatComposables uses for lambda2Content.
            ComposerKt.traceEventStart(-1146209141, changed, -1, "com.selvetia.casino.feature.livechat.ComposableSingletons$LiveChatWebViewKt.lambda-2.<anonymous> (LiveChatWebView.kt:121)");
         }

         // The end event is emitted only if tracing is still in progress at this point.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The casts throw ClassCastException if the arguments are not a Composer and a Number.
      content((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
