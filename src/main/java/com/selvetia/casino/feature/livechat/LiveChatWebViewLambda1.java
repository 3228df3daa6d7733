package com.selvetia.casino.feature.livechat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class LiveChatWebViewLambda1 implements Function2 {
   public static final LiveChatWebViewLambda1 INSTANCE = new LiveChatWebViewLambda1();

   LiveChatWebViewLambda1() {
   }

   public final void content(Composer composer, int changed) {
      // The body is skipped only when the low two bits of changed equal 2 and composer.getSkipping() is
      // true. Example: changed 6 with getSkipping() true runs only composer.skipToGroupEnd().
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-797553023, changed, -1, "com.selvetia.casino.feature.livechat.ComposableSingletons$LiveChatWebViewKt.lambda-1.<anonymous> (LiveChatWebView.kt:98)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      content((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
