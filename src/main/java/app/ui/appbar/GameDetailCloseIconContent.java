/*
 * Stateless Function2 singleton whose render passes IconDrawables.getCloseIcon and the label
 * "Close" to b2_2.b along with a value read through l2_2. invoke casts the composer and int flags
 * and returns Unit; GameDetailAppBarSingletons wraps INSTANCE as closeIconContent.
 */
package app.ui.appbar;

import resources.icons.IconDrawables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.b2_2;
import t2.l2_2;

import w2.m_2;
import w2.p_2;

final class GameDetailCloseIconContent implements Function2 {

    public static final GameDetailCloseIconContent INSTANCE = new GameDetailCloseIconContent();

    public final void render(m_2 composer, int changed) {
        int dirty = changed;
        // Returns early, drawing nothing, when the low two bits of changed equal 2 and
        // composer.m() is true.
        if ((dirty & 3) == 2 && composer.m()) {
            composer.O();
            return;
        }

        if (p_2.H()) {
            // Key 2049092561 must stay equal to the one GameDetailAppBarSingletons gives c_2.c for
            // closeIconContent.
            p_2.Q(
                    2049092561,
                    dirty,
                    -1,
                    "com.selvetia.app.ui.components.app.bar.ComposableSingletons$GameDetailAppBarKt.lambda-2.<anonymous> (GameDetailAppBar.kt:48)"
            );
        }

        b2_2.b(
                IconDrawables.getCloseIcon(composer, 0),
                "Close",
                null,
                l2_2.a.a(composer, l2_2.b).u(),
                composer,
                48,
                4
        );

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
