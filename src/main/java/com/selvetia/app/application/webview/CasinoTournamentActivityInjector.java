/*
 * Contract the component is cast to for filling a CasinoTournamentWebViewActivity.
 */
package com.selvetia.app.application.webview;

public interface CasinoTournamentActivityInjector {
    void inject(CasinoTournamentWebViewActivity activity);

}
