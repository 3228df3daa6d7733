package bririzo;

import dagger.internal.Factory;
import kotlinx.coroutines.flow.StateFlow;

import com.selvetia.app.application.landing.ui.matches.mix.viewmodel.LandingCalviDexWidgetViewModel;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.data.prefs.SharedPrefs;

import app.network.request.IntStringListRequest;

public abstract class LandingCalviDexFactory implements Factory<LandingCalviDexWidgetViewModel> {

    /**
     * Passes its four arguments unchanged to the view model constructor. The pre-match service is
     * set afterwards by LandingCalviDexInjector, not here.
     */
    public static LandingCalviDexWidgetViewModel create(
            IntStringListRequest request, StateFlow userSharedObservable, TelvaViaData telvaViaData, SharedPrefs sharedPrefs) {
        return new LandingCalviDexWidgetViewModel(
                request,
                userSharedObservable,
                telvaViaData,
                sharedPrefs
        );
    }


}
