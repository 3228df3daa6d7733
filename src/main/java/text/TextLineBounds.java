/*
 * Finds the bounds of the line around an offset by scanning for '\n' in both directions and packs
 * start and end into a TextRange.
 */
package text;

import androidx.compose.ui.text.TextRangeKt;

public abstract class TextLineBounds {
    public static final int findLineEnd(CharSequence charSequence, int i11) {
        int length = charSequence.length();
        while (true) {
            // The end is the index of the newline itself, so it excludes it; with no newline it is
            // the text length. For "ab\ncd", offset 0 gives 2 and offset 4 gives 5.
            if (i11 >= length) {
                break;
            }
            if (charSequence.charAt(i11) == '\n') {
                return i11;
            }
            i11++;
        }
        return charSequence.length();
    }

    public static final int findLineStart(CharSequence charSequence, int i11) {
        // Checks the char before i11 so the start lands just after a newline: for "ab\ncd", offset
        // 4 steps to 3, where index 2 is '\n', and returns 3.
        while (i11 > 0) {
            if (charSequence.charAt(i11 - 1) == '\n') {
                return i11;
            }
            i11--;
        }
        return 0;
    }

    public static final long lineRange(CharSequence charSequence, int i11) {
        return TextRangeKt.TextRange(findLineStart(charSequence, i11), findLineEnd(charSequence, i11));
    }
}
