package app.ui.appbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w2.m_2;
import w2.p_2;

final class SimpleAppBarContent implements Function2 {

    public static final SimpleAppBarContent INSTANCE = new SimpleAppBarContent();

    public final void render(m_2 composer, int changed) {
        int dirty = changed;
        // Low two bits of changed equal to 2 with composer.m() true: calls composer.O() and
        // returns.
        if ((dirty & 3) == 2 && composer.m()) {
            composer.O();
            return;
        }

        // Key -1929071182 here must stay equal to the one given to c_2.c.
        if (p_2.H()) {
            p_2.Q(
                    -1929071182,
                    dirty,
                    -1,
                    "com.selvetia.app.ui.components.app.bar.ComposableSingletons$SimpleAppBarKt.lambda-1.<anonymous> (SimpleAppBar.kt:33)"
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
