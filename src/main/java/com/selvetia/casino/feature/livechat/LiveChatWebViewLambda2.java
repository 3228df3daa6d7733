package com.selvetia.casino.feature.livechat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w2.m_2;
import w2.p_2;

final class LiveChatWebViewLambda2 implements Function2 {
   public static final LiveChatWebViewLambda2 INSTANCE = new LiveChatWebViewLambda2();

   LiveChatWebViewLambda2() {
   }

   public final void content(m_2 composer, int changed) {
      // The body is skipped only when changed has low bits 2 and composer.m() is true. Example:
      // changed 2 with m() true calls only composer.O().
      if ((changed & 3) != 2 || !composer.m()) {
         if (p_2.H()) {
            p_2.Q(-1146209141, changed, -1, "com.selvetia.casino.feature.livechat.ComposableSingletons$LiveChatWebViewKt.lambda-2.<anonymous> (LiveChatWebView.kt:121)");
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
