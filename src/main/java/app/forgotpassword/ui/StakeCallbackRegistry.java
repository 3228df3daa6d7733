/*
 * Registry contract that accepts a ForgotPasswordFragment through addStakeCallback.
 */
package app.forgotpassword.ui;

public interface StakeCallbackRegistry {

    void addStakeCallback(ForgotPasswordFragment callback);

}
