package com.selvetia.casino.feature.livechat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w2.m_2;
import w2.p_2;

final class LiveChatWebViewLambda1 implements Function2 {
   public static final LiveChatWebViewLambda1 INSTANCE = new LiveChatWebViewLambda1();

   LiveChatWebViewLambda1() {
   }

   public final void content(m_2 composer, int changed) {
      // The body is skipped only when the low two bits of changed equal 2 and composer.m() is
      // true. Example: changed 6 with m() true runs only composer.O().
      if ((changed & 3) != 2 || !composer.m()) {
         if (p_2.H()) {
            p_2.Q(-797553023, changed, -1, "com.selvetia.casino.feature.livechat.ComposableSingletons$LiveChatWebViewKt.lambda-1.<anonymous> (LiveChatWebView.kt:98)");
         }

         if (p_2.H()) {
            p_2.P();
         }

      } else {
         composer.O();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      content((m_2) composer, ((Number) changed).intValue());
      return Unit.a;
   }
}
