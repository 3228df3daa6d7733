/*
 * Single-method callback contract that receives a ForceChangePasswordDialogFragment instance.
 */
package app.changepass.ui;

public interface EventListener {
    void onEvent(ForceChangePasswordDialogFragment dialog);
}
