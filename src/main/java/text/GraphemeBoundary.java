/*
 * Finds the next or previous character boundary in a string, using EmojiCompat's emoji bounds when
 * a loaded instance reports one, so a multi-codepoint emoji moves as one unit. Otherwise it falls
 * back to the platform character BreakIterator, built anew on each call.
 */
package text;

import java.text.BreakIterator;

import androidx.emoji2.text.EmojiCompat;

public abstract class GraphemeBoundary {
    public static final int nextGraphemeBoundary(String str, int i11) {
        EmojiCompat emojiCompat = getEmojiCompat();
        Integer boundary = null;
        if (emojiCompat != null) {
            Integer numD = emojiCompat.getEmojiEnd(str, i11);
            // -1 means EmojiCompat reports no emoji end for offset i11, so the BreakIterator
            // decides.
            if (numD.intValue() != -1) {
                boundary = numD;
            }
        }
        if (boundary != null) {
            return boundary.intValue();
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        // For "ab" and offset 0 this returns 1; at the last boundary following returns
        // BreakIterator.DONE, which is -1.
        return characterInstance.following(i11);
    }

    public static final int previousGraphemeBoundary(String str, int i11) {
        EmojiCompat emojiCompat = getEmojiCompat();
        Integer boundary = null;
        if (emojiCompat != null) {
            // Looks one char back, clamped at 0, because the previous boundary starts whatever
            // ends at i11; offset 0 still checks index 0.
            Integer numF = emojiCompat.getEmojiStart(str, Math.max(0, i11 - 1));
            if (numF.intValue() != -1) {
                boundary = numF;
            }
        }
        if (boundary != null) {
            return boundary.intValue();
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        // preceding returns BreakIterator.DONE, -1, when i11 is the first boundary, so offset 0
        // gives -1.
        return characterInstance.preceding(i11);
    }

    // Only an emoji processor that has finished loading is used.
    private static final EmojiCompat getEmojiCompat() {
        // isConfigured is checked first because EmojiCompat.get throws when EmojiCompat has not
        // been initialized.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                return emojiCompat;
            }
        }
        return null;
    }
}
