/*
 * Draws a back-arrow icon as the body of a composable lambda. invoke unpacks the composer and the
 * change flags and calls drawBackIcon, which either skips or emits the icon tinted from the
 * theme's color scheme, bracketed by trace events when tracing is on.
 */
package app.casino.campaign;

import icons.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.AppTheme;
import material.IconHolder;

import resources.ImageResourceKt;

import runtime.Composer;
import runtime.ComposerKt;

import vector.Painter;

final class BackIconContent implements Function2 {

    public static final BackIconContent instance = new BackIconContent();

    BackIconContent() {
    }

    public final void drawBackIcon(Composer composer, int changedFlags) {
        // When the low two bits of the flags equal 2 and the composer allows skipping, the whole
        // group is skipped and nothing is emitted.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(349885667, changedFlags, -1, "com.selvetia.casino.feature.campaign.allgames.ComposableSingletons$CampaignDetailAllGamesKt.lambda-1.<anonymous> (CampaignDetailAllGames.kt:195)");
        }
        // The icon gets "Back" as its content description, and its tint is read from the current
        // theme on each composition.
        IconHolder.icon(ImageResourceKt.vectorResource(Painter.Companion, DrawableIds.ic_arrow_back, composer, 6), "Back", null, AppTheme.INSTANCE.getColorScheme(composer, AppTheme.stable).getIconTint(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * The first argument must be a Composer and the second a Number, or the casts throw; the call
     * always returns Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        drawBackIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
