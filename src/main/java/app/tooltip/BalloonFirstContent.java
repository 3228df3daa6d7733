package app.tooltip;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w2.m_2;
import w2.p_2;

/**
 * Stateless singleton wrapped into ToolTipBalloonSingletons.balloonFirst; it keeps no fields
 * between calls.
 */
final class BalloonFirstContent implements Function2 {

    public static final BalloonFirstContent INSTANCE = new BalloonFirstContent();

    /**
     * If the low two bits of changed equal 2 and composer.m() is true, composer.O() runs and
     * nothing else does.
     */
    public final void renderContent(m_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.m()) {
            composer.O();
            return;
        }
        // Q and P each run under their own p_2.H() check, so both are skipped together when it is
        // false.
        if (p_2.H()) {
            p_2.Q(2013076195, changed, -1, "com.selvetia.app.ui.components.tooltips.ComposableSingletons$ToolTipBalloonKt.lambda-1.<anonymous> (ToolTipBalloon.kt:72)");
        }
        if (p_2.H()) {
            p_2.P();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((m_2) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
