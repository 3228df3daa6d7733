/*
 * The component is cast to this type so that a CasinoActivity can be injected.
 */
package com.selvetia.app.application.casino;

public interface CasinoActivityInjector {

    void inject(CasinoActivity activity);
}
