/*
 * Composable body that draws no UI of its own. It either skips its group or opens and closes a
 * trace section, and invoke turns the generic two-argument call into a call to compose.
 */
package com.selvetia.app.application.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class MainActivityLambda1 implements Function2 {
  public static final MainActivityLambda1 INSTANCE = new MainActivityLambda1();

  public final void compose(Composer $composer, int $changed) {
    // Only the low two bits of $changed are tested. For example, 6 (0b110) gives 2 and can skip,
    // while 5 (0b101) gives 1 and runs the body.
    if ((($changed & 0b0011) == 2) && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(2064196498, $changed, -1, "com.selvetia.app.application.main.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:378)");
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object object, Object object2) {
    // The second argument arrives boxed as a Number and is unboxed to the int that compose
    // expects.
    compose((Composer)object, ((Number)object2).intValue());
    return Unit.INSTANCE;
  }
}
