package app.ui.appbar;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w2.m_2;
import w2.p_2;

import x1.w0_2;

final class GameDetailAppBarContent implements Function2 {

    public static final GameDetailAppBarContent INSTANCE = new GameDetailAppBarContent();

    public final void render(m_2 composer, int changed) {
        int dirty = changed;
        // Low two bits of changed equal to 2 with composer.m() true: calls composer.O(), skipping
        // w0_2.a.
        if ((dirty & 3) == 2 && composer.m()) {
            composer.O();
            return;
        }
        // Key -1017535460 here must stay equal to the one given to c_2.c.
        if (p_2.H()) {
            p_2.Q(
                    -1017535460,
                    dirty,
                    -1,
                    "com.selvetia.app.ui.components.app.bar.ComposableSingletons$GameDetailAppBarKt.lambda-1.<anonymous> (GameDetailAppBar.kt:27)"
            );
        }

        w0_2.a(
                SizeKt.h(Modifier.Companion, 0.0f, 1, null),
                composer,
                6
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
