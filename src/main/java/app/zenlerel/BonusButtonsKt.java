/*
 * Remembers a BonusButtonsState across recompositions. rememberBonusButtonState applies the
 * default flags and opens an outer replace group, then an inner one. It checks each argument
 * against its change bits and reuses the cached state unless an argument changed or nothing was
 * cached yet. The group start and end calls must pair in nested order, inner closing before outer.
 */
package app.zenlerel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class BonusButtonsKt {
    public static final BonusButtonsState rememberBonusButtonState(boolean showPauseButton, boolean showResumeButton, boolean showCancelButton, boolean showActivateButton, Composer composer, int changedFlags, int defaultFlags) {
        composer.startReplaceGroup(1181706820);
        // Each set bit in defaultFlags means that argument was omitted and falls back to false;
        // for example, defaultFlags 5 clears pause and cancel.
        if ((defaultFlags & 1) != 0) {
            showPauseButton = false;
        }
        if ((defaultFlags & 2) != 0) {
            showResumeButton = false;
        }
        if ((defaultFlags & 4) != 0) {
            showCancelButton = false;
        }
        if ((defaultFlags & 8) != 0) {
            showActivateButton = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1181706820, changedFlags, -1, "com.selvetia.casino.feature.bonus.cu.state.rememberCUBonusButtonState (CUBonusButtonsState.kt:23)");
        }
        composer.startReplaceGroup(-1439720517);
        // The remembered state is rebuilt when any argument has changed
        boolean activateChanged = (((changedFlags & 7168) ^ 3072) > 2048 && composer.changed(showActivateButton)) || (changedFlags & 3072) == 2048;
        // Each argument has a three-bit slot in changedFlags: pause at mask 14, resume at 112,
        // cancel at 896 and activate at 7168. A slot value of 2 counts as unchanged, 4 as changed,
        // and 0 asks composer.changed. For example, changedFlags 4 marks pause changed. The
        // non-short-circuit | keeps every slot evaluated, so each composer.changed call still
        // runs.
        boolean activatePauseChanged = activateChanged | ((((changedFlags & 14) ^ 6) > 4 && composer.changed(showPauseButton)) || (changedFlags & 6) == 4);
        boolean activatePauseCancelChanged = activatePauseChanged | ((((changedFlags & 896) ^ 384) > 256 && composer.changed(showCancelButton)) || (changedFlags & 384) == 256);
        boolean anyChanged = activatePauseCancelChanged | ((((changedFlags & 112) ^ 48) > 32 && composer.changed(showResumeButton)) || (changedFlags & 48) == 32);
        Object cached = composer.rememberedValue();
        // A new state is also built when cached equals Composer.Companion.getEmpty().
        if (anyChanged || cached == Composer.Companion.getEmpty()) {
            cached = new BonusButtonsState(showPauseButton, showResumeButton, showCancelButton, showActivateButton);
            composer.updateRememberedValue(cached);
        }
        BonusButtonsState bonusButtonsState = (BonusButtonsState) cached;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened with 1181706820, after the inner group closed.
        composer.endReplaceGroup();
        return bonusButtonsState;
    }
}
