/*
 * Adapts the login app bar body to a two-argument function: invoke unpacks the Composer and change
 * flags and calls render, which draws nothing and only opens and closes a trace section.
 */
package app.login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LoginAppBarContent implements Function2 {
    public static final LoginAppBarContent INSTANCE = new LoginAppBarContent();

    LoginAppBarContent() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Low bits equal to 2 mean no inputs changed, so a skipping composer skips the whole
        // group.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1403239456, i, -1, "com.selvetia.casino.feature.authentication.login.ComposableSingletons$LoginAppBarKt.lambda-1.<anonymous> (LoginAppBar.kt:30)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
