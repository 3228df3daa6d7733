/*
 * Feature switch for cheque redaction; isEnabled always returns true.
 */
package com.selvetia.app.application.redact;

public abstract class ChequeRedactFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
