/*
 * Composable details screen for one notification: it wraps a caller-supplied or default modifier
 * in a vertical scroll over a remembered ScrollState, fills the maximum size, and hands BaseScreen
 * a remembered content lambda that draws the notification via NotificationHistoryComponents.item.
 * The body sits in one replace group keyed 1227423150, and both the function and its inner lambda
 * bracket their work with trace events while tracing is on.
 */
package notifications.history;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.authentication.base.BaseScreenKt;

import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class NotificationDetailsScreenKt {

    /**
     * changed carries the caller's change flags and changed1 the defaults mask; modifier is
     * ignored whenever bit 2 of changed1 is set, so changed1 = 2 makes the scroll wrap
     * Modifier.Companion even if a modifier was passed. notification may be null.
     */
    public static final void NotificationDetailsScreen(
            final NotificationHistoryEntity notification,
            Modifier modifier,
            Composer composer,
            int changed,
            int changed1
    ) {
        // composer.startReplaceGroup(1227423150) opens and composer.endReplaceGroup() closes the
        // body; there is no early return between them, so every call reaches endReplaceGroup.
        composer.startReplaceGroup(1227423150);
        // bit 2 of the defaults mask means no modifier was passed
        Modifier actualModifier = (changed1 & 2) != 0 ? Modifier.Companion : modifier;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1227423150, changed, -1, "com.selvetia.casino.feature.notifications.history.NotificationDetailsScreen (NotificationDetailsScreen.kt:23)");
        }
        // Scroll position starts at 0 and is remembered across recompositions; verticalScroll
        // below uses it enabled, not reversed, with null for the fling behaviour.
        final ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
        // The content key 142845337 given to rememberComposableLambda must match the key passed to
        // traceEventStart inside render.
        BaseScreenKt.BaseScreen(
                SizeKt.fillMaxSize(
                        ScrollKt.verticalScroll(actualModifier, scrollState, true, null, false),
                        1.0f),
                (Function2) ComposableLambdaKt.rememberComposableLambda(142845337, true, new Function2() {
                    // Function2 entry point: casts the composer and the int flags, delegates to
                    // render, and returns Unit.
                    @Override
                    public Object invoke(Object o1, Object o2) {
                        render((Composer) o1, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }

                    // Content body run by BaseScreen; it skips itself when the low two bits of
                    // contentChanged equal 2 and the composer reports skipping.
                    public final void render(Composer $composer, int contentChanged) {
                        if ((contentChanged & 3) == 2 && $composer.getSkipping()) {
                            $composer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(142845337, contentChanged, -1, "com.selvetia.casino.feature.notifications.history.NotificationDetailsScreen.<anonymous> (NotificationDetailsScreen.kt:29)");
                        }
                        // With a null notification, render still runs its
                        // traceEventStart/traceEventEnd pair but draws no item.
                        if (notification != null) {
                            NotificationHistoryComponents.item(
                                    notification,
                                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                                    false,
                                    true,
                                    null,
                                    $composer,
                                    3120,
                                    20
                            );
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }, composer, 54),
                composer,
                48,
                0
        );
        // Closes the outer trace event opened before the scroll state was remembered, under the
        // same guard.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Must remain the last call, closing the group opened at the top; anything placed after it
        // would run outside that group.
        composer.endReplaceGroup();
    }
}
