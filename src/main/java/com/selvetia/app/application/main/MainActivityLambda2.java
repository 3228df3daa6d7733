/*
 * Composable body that draws no UI of its own. It either skips its group or opens and closes a
 * trace section, and invoke turns the generic two-argument call into a call to compose.
 */
package com.selvetia.app.application.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class MainActivityLambda2 implements Function2 {
  public static final MainActivityLambda2 INSTANCE = new MainActivityLambda2();

  public final void compose(Composer $composer, int $changed) {
    // Masking keeps only bits 0 and 1. For example, 10 (0b1010) gives 2 and may skip, while 3
    // gives 3 and always runs the body.
    if ((($changed & 0b0011) == 2) && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1191785936, $changed, -1, "com.selvetia.app.application.main.ComposableSingletons$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:375)");
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object object, Object object2) {
    // Returns Unit.INSTANCE because the Function2 contract needs an object result even though
    // compose returns nothing.
    compose((Composer)object, ((Number)object2).intValue());
    return Unit.INSTANCE;
  }
}
