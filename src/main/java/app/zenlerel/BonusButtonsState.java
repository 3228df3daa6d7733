/*
 * Immutable value that records which of four bonus buttons to show. Equality and hashing cover all
 * four flags, and hasAnyButton reports whether at least one is set.
 */
package app.zenlerel;

public final class BonusButtonsState {
    private final boolean showActivateButton;
    private final boolean showCancelButton;
    private final boolean showPauseButton;
    private final boolean showResumeButton;

    /**
     * The parameter order is pause, resume, cancel, activate, which differs from the order the
     * fields are declared in.
     */
    public BonusButtonsState(boolean showPauseButton, boolean showResumeButton, boolean showCancelButton, boolean showActivateButton) {
        this.showPauseButton = showPauseButton;
        this.showResumeButton = showResumeButton;
        this.showCancelButton = showCancelButton;
        this.showActivateButton = showActivateButton;
    }

    /**
     * False only when all four flags are false; for example, a state with only cancel set gives
     * true.
     */
    public final boolean hasAnyButton() {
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BonusButtonsState)) {
            return false;
        }
        BonusButtonsState bonusButtonsState = (BonusButtonsState) other;
        // Compares the flags in constructor order and returns false at the first mismatch.
        if (this.showPauseButton != bonusButtonsState.showPauseButton) {
            return false;
        }
        if (this.showResumeButton != bonusButtonsState.showResumeButton) {
            return false;
        }
        if (this.showCancelButton != bonusButtonsState.showCancelButton) {
            return false;
        }
        return this.showActivateButton == bonusButtonsState.showActivateButton;
    }

    @Override
    public int hashCode() {
        // Folds the flags with multiplier 31 in the order that equals checks them, so equal states
        // hash alike; all false gives ((1237*31+1237)*31+1237)*31+1237 = 38079808.
        return (((((Boolean.hashCode(this.showPauseButton) * 31) + Boolean.hashCode(this.showResumeButton)) * 31) + Boolean.hashCode(this.showCancelButton)) * 31) + Boolean.hashCode(this.showActivateButton);
    }

    @Override
    public String toString() {
        // The printed label is CUBonusButtonsState, not the class name.
        return "CUBonusButtonsState(showPauseButton=" + this.showPauseButton + ", showResumeButton=" + this.showResumeButton + ", showCancelButton=" + this.showCancelButton + ", showActivateButton=" + this.showActivateButton + ")";
    }
}
