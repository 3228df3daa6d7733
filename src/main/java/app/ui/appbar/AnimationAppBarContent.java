/*
 * Stateless Function2 singleton whose render emits no UI: it only honours the skip check and,
 * while tracing is on, opens and closes a trace event under key -1314336190. invoke casts the
 * composer and the int flags, delegates to render, and returns Unit. AnimationAppBarSingletons
 * wraps INSTANCE as its content lambda, so this serves as an empty composable slot.
 */
package app.ui.appbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AnimationAppBarContent implements Function2 {

    public static final AnimationAppBarContent INSTANCE = new AnimationAppBarContent();

    public final void render(Composer composer, int changed) {
        int dirty = changed;
        // Low two bits of changed equal to 2 with composer.getSkipping() true: calls composer.skipToGroupEnd() and
        // returns.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        // Key -1314336190 here must stay equal to the one given to ComposableLambdaKt.composableLambdaInstance.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1314336190,
                    dirty,
                    -1,
                    "com.selvetia.app.ui.components.app.bar.ComposableSingletons$AnimationAppBarKt.lambda-1.<anonymous> (AnimationAppBar.kt:43)"
            );
        }

        // Closes the event opened above; both ends sit under the same isTraceInProgress guard.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        render((Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
