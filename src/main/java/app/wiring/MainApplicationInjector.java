/*
 * Declares one void method, inject, that takes the MainApplication instance.
 */
package app.wiring;

import com.selvetia.app.MainApplication;

public interface MainApplicationInjector {
    void inject(MainApplication app);
}
