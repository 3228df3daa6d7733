/*
 * Keeps one EldeNexButtonsState per call site in the Compose slot table and returns the same
 * instance on recomposition until one of the four flags changes. Omitted flags default to false,
 * and the inner and outer replaceable groups close in reverse order around the remembered read.
 */
package app.bonus.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class EldeNexButtonStateKt {
    public static final EldeNexButtonsState rememberEldeNexButtonState(boolean showPauseButton, boolean showResumeButton, boolean showCancelButton, boolean showActivateButton, Composer composer, int i, int i2) {
        composer.startReplaceableGroup(-693723355);
        // Bits 1, 2, 4 and 8 of i2 mark pause, resume, cancel and activate as omitted; with i2 =
        // 5, pause and cancel become false.
        boolean showPauseButton2 = (i2 & 1) != 0 ? false : showPauseButton;
        boolean showResumeButton2 = (i2 & 2) != 0 ? false : showResumeButton;
        boolean showCancelButton2 = (i2 & 4) != 0 ? false : showCancelButton;
        boolean showActivateButton2 = (i2 & 8) != 0 ? false : showActivateButton;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-693723355, i, -1, "com.selvetia.casino.feature.eldenex.rememberEldeNexButtonState (EldeNexButtonsState.kt:23)");
        }
        composer.startReplaceableGroup(2073291874);
        // composer.changed is asked only when a flag's bits in i are neither known-same nor
        // known-different. The non-short-circuit | lets every group run, and despite its name the
        // result is true when any flag changed.
        boolean activateButton = (((i & 7168 ^ 3072) > 2048 && composer.changed(showActivateButton2)) || (i & 3072) == 2048) | (((i & 14 ^ 6) > 4 && composer.changed(showPauseButton2)) || (i & 6) == 4) | (((i & 896 ^ 384) > 256 && composer.changed(showCancelButton2)) || (i & 384) == 256) | (((i & 112 ^ 48) > 32 && composer.changed(showResumeButton2)) || (i & 48) == 32);
        Object objRememberedValue = composer.rememberedValue();
        // An empty slot means first composition, so a state is built even if no flag changed.
        if (activateButton || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new EldeNexButtonsState(showPauseButton2, showResumeButton2, showCancelButton2, showActivateButton2);
            composer.updateRememberedValue(objRememberedValue);
        }
        EldeNexButtonsState eldeNexButtonsState = (EldeNexButtonsState) objRememberedValue;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return eldeNexButtonsState;
    }
}
