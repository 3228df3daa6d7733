package app.tooltip;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Stateless singleton wrapped into ToolTipBalloonSingletons.balloonFirst; it keeps no fields
 * between calls.
 */
final class BalloonFirstContent implements Function2 {

    public static final BalloonFirstContent INSTANCE = new BalloonFirstContent();

    /**
     * If the low two bits of changed equal 2 and composer.getSkipping() is true, composer.skipToGroupEnd() runs and
     * nothing else does.
     */
    public final void renderContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Q and P each run under their own ComposerKt.isTraceInProgress() check, so both are skipped together when it is
        // false.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2013076195, changed, -1, "com.selvetia.app.ui.components.tooltips.ComposableSingletons$ToolTipBalloonKt.lambda-1.<anonymous> (ToolTipBalloon.kt:72)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
