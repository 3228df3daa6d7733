/*
 * Names the three drag handles: the cursor and both selection ends.
 */
package text;

public enum HandleType {
    Cursor,
    SelectionStart,
    SelectionEnd
}
