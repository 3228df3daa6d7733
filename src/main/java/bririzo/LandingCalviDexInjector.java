/*
 * Holds the field-injection step for the landing widget view model.
 */
package bririzo;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.application.landing.ui.matches.mix.viewmodel.LandingCalviDexWidgetViewModel;

public abstract class LandingCalviDexInjector {
    public static void injectPreMatchService(LandingCalviDexWidgetViewModel viewModel, LorveBexService preMatchService) {
        // Writes the service directly into the public field. This must run after the view model is
        // constructed and before the view model uses the service.
        viewModel.lorveBexService = preMatchService;
    }
}
