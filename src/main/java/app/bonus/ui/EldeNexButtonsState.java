/*
 * Immutable value holding four flags that say whether the pause, resume, cancel and activate
 * buttons are shown. The constructor sets them once, and isAnyButtonVisible folds them into one
 * check. equals and hashCode both use all four, so states built from the same flags compare equal
 * and hash alike.
 */
package app.bonus.ui;

public final class EldeNexButtonsState {
    private final boolean showActivateButton;
    private final boolean showCancelButton;
    private final boolean showPauseButton;
    private final boolean showResumeButton;

    public EldeNexButtonsState(boolean showPauseButton, boolean showResumeButton, boolean showCancelButton, boolean showActivateButton) {
        this.showPauseButton = showPauseButton;
        this.showResumeButton = showResumeButton;
        this.showCancelButton = showCancelButton;
        this.showActivateButton = showActivateButton;
    }

    /**
     * False only when all four flags are false, as in a state built with every default applied.
     */
    public final boolean isAnyButtonVisible() {
        return this.showActivateButton || this.showCancelButton || this.showPauseButton || this.showResumeButton;
    }

    public final boolean getShowActivateButton() {
        return this.showActivateButton;
    }

    public final boolean getShowCancelButton() {
        return this.showCancelButton;
    }

    public final boolean getShowPauseButton() {
        return this.showPauseButton;
    }

    public final boolean getShowResumeButton() {
        return this.showResumeButton;
    }

    /**
     * Compares pause, resume, cancel and activate in that order and returns false at the first
     * mismatch; any non-EldeNexButtonsState, null included, is unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EldeNexButtonsState)) {
            return false;
        }
        EldeNexButtonsState otherState = (EldeNexButtonsState) other;
        if (this.showPauseButton != otherState.showPauseButton) {
            return false;
        }
        if (this.showResumeButton != otherState.showResumeButton) {
            return false;
        }
        if (this.showCancelButton != otherState.showCancelButton) {
            return false;
        }
        return this.showActivateButton == otherState.showActivateButton;
    }

    /**
     * Folds the flags by multiplying by 31 in constructor order; with Boolean.hashCode(false) =
     * 1237, all false gives 1237, 39584, 1228341 and finally 38079808.
     */
    public int hashCode() {
        return (((((Boolean.hashCode(this.showPauseButton) * 31) + Boolean.hashCode(this.showResumeButton)) * 31) + Boolean.hashCode(this.showCancelButton)) * 31) + Boolean.hashCode(this.showActivateButton);
    }

    public String toString() {
        return "EldeNexButtonsState(showPauseButton=" + this.showPauseButton + ", showResumeButton=" + this.showResumeButton + ", showCancelButton=" + this.showCancelButton + ", showActivateButton=" + this.showActivateButton + ")";
    }
}
