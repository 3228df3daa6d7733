package app.landing3;

import ag0.p0;

import app.network.request.IntIntListRequest;
import app.network.request.IntIntRequest;

import com.selvetia.app.application.landing.ui.matches.live.list.viewmodels.LandingLiveMatchesWidgetViewModel;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.data.prefs.SharedPrefs;

public abstract class LandingLiveMatchesViewModelFactory implements ge0.e_2 {


    /**
     * Builds the view model from its five dependencies; lorveBexService is set separately
     * through LandingLiveMatchesInjector.
     */
    public static LandingLiveMatchesWidgetViewModel create(
            IntIntRequest intIntRequest,
            IntIntListRequest intIntListRequest,
            TelvaViaData telvaViaData,
            p0 userSharedObservable,
            SharedPrefs sharedPrefs) {
        return new LandingLiveMatchesWidgetViewModel(intIntRequest, intIntListRequest, telvaViaData, userSharedObservable, sharedPrefs);
    }
}
