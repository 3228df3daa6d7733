package text;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public final class DeadKeyHandler {

    private Integer pendingDeadKey;

    public final Integer handleKeyEvent(KeyEvent keyEvent) {
        // Compose's utf16CodePoint of the event, which is its unicodeChar.
        int iC = keyEvent.getUnicodeChar();
        Integer numValueOf = null;
        // The high bit marks a dead key; remember it and combine it with the next key.
        if ((iC & Integer.MIN_VALUE) != 0) {
            // Only the low 31 bits are kept, which clears the flag. A second dead key replaces the
            // first.
            this.pendingDeadKey = Integer.valueOf(iC & 2147483647);
            return null;
        }
        Integer num = this.pendingDeadKey;
        if (num == null) {
            return Integer.valueOf(iC);
        }
        // Cleared before combining, so a pending accent applies to exactly one following key.
        this.pendingDeadKey = null;
        Integer numValueOf2 = Integer.valueOf(KeyCharacterMap.getDeadChar(num.intValue(), iC));
        // getDeadChar gives 0 when the pair has no combined character. The plain key is then
        // returned and the accent dropped.
        if (numValueOf2.intValue() != 0) {
            numValueOf = numValueOf2;
        }
        return (numValueOf != null || (numValueOf = Integer.valueOf(iC)) == null) ? numValueOf : numValueOf;
    }
}
