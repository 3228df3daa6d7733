/*
 * A second cheque redaction switch; isEnabled likewise always returns true.
 */
package com.selvetia.app.application.redact;

public abstract class ChequeRedactFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
