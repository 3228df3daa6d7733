package listener;

/**
 * Receives the whole text of a field each time it changes.
 */
public interface OnTextChangesListener {
    void onTextChanged(CharSequence s);
}
