/*
 * Appends one Unicode code point, as one or two chars, and returns the same builder.
 */
package text;

public abstract class CodePointAppender {
    public static final StringBuilder appendCodePoint(StringBuilder sb2, int i11) {
        return sb2.appendCodePoint(i11);
    }
}
