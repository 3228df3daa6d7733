package text;

public enum SelectionMode {
    /**
     * Declaration order sets ordinal(): None is 0 and Cursor is 2.
     */
    None,
    Selection,
    Cursor
}
