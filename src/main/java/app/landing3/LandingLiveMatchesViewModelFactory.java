/*
 * Creates a LandingLiveMatchesWidgetViewModel through the static create, which hands its arguments
 * to the constructor unchanged and in the same order; the class is abstract, so create is called
 * without an instance.
 */
package app.landing3;

import kotlinx.coroutines.flow.StateFlow;

import app.network.request.IntIntListRequest;
import app.network.request.IntIntRequest;

import com.selvetia.app.application.landing.ui.matches.live.list.viewmodels.LandingLiveMatchesWidgetViewModel;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.response.user.UserShared;

public abstract class LandingLiveMatchesViewModelFactory implements dagger.internal.Factory {


    /**
     * Builds the view model from its five dependencies; lorveBexService is set separately
     * through LandingLiveMatchesInjector.
     */
    public static LandingLiveMatchesWidgetViewModel create(
            IntIntRequest intIntRequest,
            IntIntListRequest intIntListRequest,
            TelvaViaData telvaViaData,
            StateFlow<UserShared> userSharedObservable,
            SharedPrefs sharedPrefs) {
        // No null checks are done here; whatever the caller passes reaches the constructor as is.
        return new LandingLiveMatchesWidgetViewModel(intIntRequest, intIntListRequest, telvaViaData, userSharedObservable, sharedPrefs);
    }
}
