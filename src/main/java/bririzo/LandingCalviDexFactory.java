package bririzo;

import ag0.p0;

import com.selvetia.app.application.landing.ui.matches.mix.viewmodel.LandingCalviDexWidgetViewModel;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.data.prefs.SharedPrefs;

import app.network.request.IntStringListRequest;

public abstract class LandingCalviDexFactory implements ge0.e_2 {

    /**
     * Passes its four arguments unchanged to the view model constructor. The pre-match service is
     * set afterwards by LandingCalviDexInjector, not here.
     */
    public static LandingCalviDexWidgetViewModel create(
            IntStringListRequest request, p0 userSharedObservable, TelvaViaData telvaViaData, SharedPrefs sharedPrefs) {
        return new LandingCalviDexWidgetViewModel(
                request,
                userSharedObservable,
                telvaViaData,
                sharedPrefs
        );
    }


}
