/*
 * Component contract that injects dependencies into a ChequeRedactFragment.
 */
package com.selvetia.app.application.redact;

public interface ChequeRedactFragmentInjector {
    void inject(ChequeRedactFragment chequeRedactFragment);
}
