package app.ui.appbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w2.m_2;
import w2.p_2;

final class AnimationAppBarContent implements Function2 {

    public static final AnimationAppBarContent INSTANCE = new AnimationAppBarContent();

    public final void render(m_2 composer, int changed) {
        int dirty = changed;
        // Low two bits of changed equal to 2 with composer.m() true: calls composer.O() and
        // returns.
        if ((dirty & 3) == 2 && composer.m()) {
            composer.O();
            return;
        }

        // Key -1314336190 here must stay equal to the one given to c_2.c.
        if (p_2.H()) {
            p_2.Q(
                    -1314336190,
                    dirty,
                    -1,
                    "com.selvetia.app.ui.components.app.bar.ComposableSingletons$AnimationAppBarKt.lambda-1.<anonymous> (AnimationAppBar.kt:43)"
            );
        }

        if (p_2.H()) {
            p_2.P();
        }
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        render((m_2) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
