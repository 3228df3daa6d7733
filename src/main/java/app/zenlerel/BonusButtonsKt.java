package app.zenlerel;

import w2.m_2;
import w2.p_2;

public abstract class BonusButtonsKt {
    /**
     * Bits 1, 2, 4 and 8 of defaultFlags reset pause, resume, cancel and activate to false before
     * use.
     */
    public static final BonusButtonsState rememberBonusButtonState(boolean showPauseButton, boolean showResumeButton, boolean showCancelButton, boolean showActivateButton, m_2 composer, int changedFlags, int defaultFlags) {
        // The two X calls are closed by the two R calls below in reverse order.
        composer.X(1181706820);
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
        if (p_2.H()) {
            p_2.Q(1181706820, changedFlags, -1, "com.selvetia.casino.feature.bonus.cu.state.rememberCUBonusButtonState (CUBonusButtonsState.kt:23)");
        }
        composer.X(-1439720517);
        // The remembered state is rebuilt when any argument has changed
        boolean activateChanged = (((changedFlags & 7168) ^ 3072) > 2048 && composer.b(showActivateButton)) || (changedFlags & 3072) == 2048;
        boolean activatePauseChanged = activateChanged | ((((changedFlags & 14) ^ 6) > 4 && composer.b(showPauseButton)) || (changedFlags & 6) == 4);
        boolean activatePauseCancelChanged = activatePauseChanged | ((((changedFlags & 896) ^ 384) > 256 && composer.b(showCancelButton)) || (changedFlags & 384) == 256);
        boolean anyChanged = activatePauseCancelChanged | ((((changedFlags & 112) ^ 48) > 32 && composer.b(showResumeButton)) || (changedFlags & 48) == 32);
        Object cached = composer.F();
        // A new state is also built when cached equals m_2.a.a().
        if (anyChanged || cached == m_2.a.a()) {
            cached = new BonusButtonsState(showPauseButton, showResumeButton, showCancelButton, showActivateButton);
            composer.w(cached);
        }
        BonusButtonsState bonusButtonsState = (BonusButtonsState) cached;
        composer.R();
        if (p_2.H()) {
            p_2.P();
        }
        composer.R();
        return bonusButtonsState;
    }
}
