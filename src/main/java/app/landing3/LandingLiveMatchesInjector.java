/*
 * Sets the lorveBexService field of an existing LandingLiveMatchesWidgetViewModel to the given
 * service, as a step separate from construction.
 */
package app.landing3;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.application.landing.ui.matches.live.list.viewmodels.LandingLiveMatchesWidgetViewModel;

public abstract class LandingLiveMatchesInjector {
    public static void injectService(
            LandingLiveMatchesWidgetViewModel instance, LorveBexService lorveBexService) {
        instance.lorveBexService = lorveBexService;
    }
}
