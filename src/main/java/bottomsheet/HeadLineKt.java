/*
 * Draws the bottom-sheet handle icon, tinted with the card tint and without a content description,
 * using the caller's modifier or an empty one when bit 1 of i2 is set.
 */
package bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import colors.CardColor;

import icons.IconNames;

import resources.icons.IconDrawables;

import widgets.IconHolder;

public abstract class HeadLineKt {
    public static final void headLine(Modifier modifier, Composer composer, int i, int i2) {
        composer.startReplaceableGroup(1920593458);
        Modifier modifier2 = (i2 & 1) != 0 ? Modifier.Companion : modifier;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1920593458, i, -1, "com.selvetia.app.ui.components.bottom.sheet.HeadLine (HeadLine.kt:12)");
        }
        // Shifts the modifier's change bits six places up to IconHolder's third-parameter slot (i
        // = 4 becomes 256) and ORs in fixed flags 3120.
        IconHolder.render(IconDrawables.drawable(IconNames.handle, composer, 0), null, modifier2, CardColor.colorCompanion.getTint(), composer, ((i << 6) & 896) | 3120, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }
}
