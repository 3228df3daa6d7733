/*
 * Stateless Function2 singleton that draws a BottomSheetAppBar titled with
 * TranslationsPrefService.getGeneral().getCashbackRequest(). invoke casts its two arguments to the
 * composer and an int flag word, delegates to render, and returns Unit.
 * CashbackRequestSheetSingletons wraps INSTANCE under key 2055975333.
 */
package app.cashback;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.ui.appbar.BottomSheetAppBarKt;

import com.selvetia.data.prefs.TranslationsPrefService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w2.m_2;
import w2.p_2;

final class CashbackRequestSheetContent implements Function2 {

    public static final CashbackRequestSheetContent INSTANCE = new CashbackRequestSheetContent();

    public final void render(m_2 composer, int changed) {
        int dirty = changed;
        // When the low two bits of changed equal 2 and composer.m() is true, render returns before
        // drawing anything.
        if ((dirty & 3) == 2 && composer.m()) {
            composer.O();
            return;
        }

        if (p_2.H()) {
            // Key 2055975333 must stay equal to the one CashbackRequestSheetSingletons passes to
            // c_2.c.
            p_2.Q(
                    2055975333,
                    dirty,
                    -1,
                    "com.selvetia.casino.feature.cashbackrequest.ComposableSingletons$CashbackRequestSheetKt.lambda-1.<anonymous> (CashbackRequestSheet.kt:54)"
            );
        }

        BottomSheetAppBarKt.BottomSheetAppBar(
                SizeKt.h(Modifier.Companion, 0.0f, 1, null),
                TranslationsPrefService.getGeneral().getCashbackRequest(),
                null,
                0L,
                false,
                false,
                false,
                false,
                false,
                null,
                composer,
                24582,
                1004
        );

        // Paired with the p_2.Q call above under the same p_2.H() check.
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
