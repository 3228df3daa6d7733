/*
 * Compose content that draws a cancel icon, kept as one shared instance and wrapped into a
 * composable lambda by ComposableSingletons.
 */
package app.dialog.ui;

import filledicons.CancelIcon;

import iconset.Icons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.AppTheme;
import material.IconHolder;

import runtime.Composer;
import runtime.ComposerKt;

final class CancelButtonContent implements Function2 {
    public static final CancelButtonContent INSTANCE = new CancelButtonContent();

    public final void render(Composer composer, int changed) {
        // The group is skipped only when the low two bits equal 2 and the composer allows
        // skipping. For example, changed = 6 gives 6 & 3 = 2 and skips, while changed = 3 gives 3
        // and draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end calls run only while tracing is on, and they bracket just
            // the icon call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1076145183, changed, -1, "com.selvetia.casino.ui.components.dialog.ComposableSingletons$IconTextFullScreenWidgetKt.lambda-1.<anonymous> (IconTextFullScreenWidget.kt:74)");
            }
            // Draws the default cancel icon with that content description and the theme's icon
            // tint.
            IconHolder.icon(CancelIcon.get(Icons.INSTANCE.getDefault()), "Cancel Button", null, AppTheme.INSTANCE.colors(composer, AppTheme.$stable).getIconTint(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
