/*
 * Stateless Function2 singleton whose render draws a single Spacer across the available width,
 * with tracing bracketed under key -1017535460. invoke casts its arguments to a Composer and an
 * int flag word, delegates to render, and returns Unit. GameDetailAppBarSingletons wraps INSTANCE
 * as appBarContent.
 */
package app.ui.appbar;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class GameDetailAppBarContent implements Function2 {

    public static final GameDetailAppBarContent INSTANCE = new GameDetailAppBarContent();

    public final void render(Composer composer, int changed) {
        int dirty = changed;
        // Low two bits of changed equal to 2 with composer.getSkipping() true: calls composer.skipToGroupEnd(), skipping
        // the Spacer.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Key -1017535460 here must stay equal to the one given to ComposableLambdaKt.composableLambdaInstance.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1017535460,
                    dirty,
                    -1,
                    "com.selvetia.app.ui.components.app.bar.ComposableSingletons$GameDetailAppBarKt.lambda-1.<anonymous> (GameDetailAppBar.kt:27)"
            );
        }

        // Only the width is constrained here, by fillMaxWidth at fraction 1.0f; no height is set
        // on this modifier.
        SpacerKt.Spacer(
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                composer,
                6
        );

        // Ends the trace event started above, under the same guard, once the Spacer has been
        // emitted.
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
