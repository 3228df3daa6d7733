/*
 * Immutable value pairing two flags, whether to show a dialog and whether to repeat a bet, with
 * equality and hashing over both fields.
 */
package alleto;

public final class SingleBetDialogOption {

    private final boolean showDialog;
    private final boolean repeatBet;

    public SingleBetDialogOption(boolean showDialog, boolean repeatBet) {
        this.showDialog = showDialog;
        this.repeatBet = repeatBet;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SingleBetDialogOption)) return false;

        if (showDialog != ((SingleBetDialogOption) other).showDialog) return false;
        if (repeatBet != ((SingleBetDialogOption) other).repeatBet) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231
        // * 31 + 1237 = 39398.
        return (Boolean.hashCode(showDialog) * 31) + Boolean.hashCode(repeatBet);
    }

    @Override
    public String toString() {
        return "SingleBetDialogOption(showDialog=" + showDialog + ", isRepeatBet=" + repeatBet + ")";
    }
}
