package notifications.history;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.authentication.base.BaseScreenKt;

import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity;

import e3.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w2.m_2;
import w2.p_2;

public abstract class NotificationDetailsScreenKt {

    /**
     * Shows one notification inside BaseScreen, with the modifier wrapped using scrollState; a
     * null notification leaves the content empty.
     */
    public static final void NotificationDetailsScreen(
            final NotificationHistoryEntity notification,
            Modifier modifier,
            m_2 composer,
            int changed,
            int changed1
    ) {
        // composer.X(1227423150) opens and composer.R() closes the body; there is no early return
        // between them, so every call reaches R.
        composer.X(1227423150);
        // bit 2 of the defaults mask means no modifier was passed
        Modifier actualModifier = (changed1 & 2) != 0 ? Modifier.Companion : modifier;
        if (p_2.H()) {
            p_2.Q(1227423150, changed, -1, "com.selvetia.casino.feature.notifications.history.NotificationDetailsScreen (NotificationDetailsScreen.kt:23)");
        }
        // Created once per call and passed into the modifier chain ahead of BaseScreen.
        final ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
        // The content key 142845337 given to c_2.e must match the key passed to p_2.Q inside
        // render.
        BaseScreenKt.BaseScreen(
                SizeKt.f(
                        ScrollKt.f(actualModifier, scrollState, false, null, false, 14, null),
                        0.0f,
                        1, null),
                c_2.e(142845337, true, new Function2() {
                    @Override
                    public Object invoke(Object o1, Object o2) {
                        render((m_2) o1, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void render(m_2 $composer, int contentChanged) {
                        if ((contentChanged & 3) == 2 && $composer.m()) {
                            $composer.O();
                            return;
                        }
                        if (p_2.H()) {
                            p_2.Q(142845337, contentChanged, -1, "com.selvetia.casino.feature.notifications.history.NotificationDetailsScreen.<anonymous> (NotificationDetailsScreen.kt:29)");
                        }
                        // With a null notification, render still runs its p_2.Q/p_2.P pair but
                        // draws no item.
                        if (notification != null) {
                            NotificationHistoryComponents.item(
                                    notification,
                                    SizeKt.h(Modifier.Companion,
                                            0.0f, 1, null),
                                    false,
                                    true,
                                    null,
                                    $composer,
                                    3120,
                                    20
                            );
                        }
                        if (p_2.H()) {
                            p_2.P();
                        }
                    }
                }, composer, 54),
                composer,
                48,
                0
        );
        if (p_2.H()) {
            p_2.P();
        }
        composer.R();
    }
}
