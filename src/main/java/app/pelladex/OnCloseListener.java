/*
 * Callback with no arguments, invoked to signal a close.
 */
package app.pelladex;

public interface OnCloseListener {
    void onClose();
}
