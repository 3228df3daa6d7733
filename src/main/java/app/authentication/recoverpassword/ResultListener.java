/*
 * Single-method callback whose dispatch receives a RecoverPasswordViaLinkDialogFragment.
 */
package app.authentication.recoverpassword;

public interface ResultListener {
    void dispatch(RecoverPasswordViaLinkDialogFragment fragment);
}
