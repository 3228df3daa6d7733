/*
 * Checks that the favourite-matches view model narrows loaded matches to the event ids in the
 * user's settings. A user state flow carries AllEventIds 2, 5 and 13, and every other collaborator
 * is a proxy from none, so the view model is built without real sources. Thirteen matches keyed 1
 * to 13 go into onMatchesLoaded, and the same list is then read back, so the narrowing has to
 * happen in that list itself.
 */
package com.selvetia.app.application.favorites;

import static org.junit.Assert.assertEquals;

import app.garririo.PlayerLimitsApiFake;
import app.quatalio.JalveDorLocalSource;
import app.quatalio.JalveDorRepository;
import app.quatalio.JalveDorStore;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.data.analytics.AppsFlyerAnalyticsEvents;
import com.selvetia.data.analytics.CasinoAnalyticsManager;
import com.selvetia.data.analytics.FirebaseAnalyticsEvents;
import com.selvetia.data.response.user.UserShared;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.collections.ElementList;

/** The favourite matches: the loaded matches are narrowed to the user's event ids. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteMatchesViewModelTest {

    @SuppressWarnings("unchecked")
    private static <T> T none(Class<T> type) {
        // Each method whose return type is List answers an empty list; any other call, including
        // equals, hashCode and toString, throws with the method's name, so the test fails if the
        // view model uses these collaborators for anything more.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getReturnType() == List.class) return Collections.emptyList();
            throw new UnsupportedOperationException(m.getName());
        });
    }

    /** SparseArrayCompat's first key array holds 13 keys: a full one has no key past the last match. */
    @Test
    public void aFullListOfMatchesKeepsOnlyTheUsersEvents() {
        MutableStateFlow<UserShared> user = StateFlowKt.MutableStateFlow(PlayerLimitsApiFake.json(
                "{\"id\":1,\"userName\":\"fan\",\"currencyShortName\":\"EUR\",\"languageCode\":\"en\",\"userSettings\":{\"AllEventIds\":[2,5,13]}}", UserShared.class));
        FavoriteMatchesViewModel viewModel = new FavoriteMatchesViewModel(user, none(JalveDorRepository.class),
                none(JalveDorLocalSource.class), none(JalveDorStore.class), new CasinoAnalyticsManager(
                none(FirebaseAnalyticsEvents.class), none(AppsFlyerAnalyticsEvents.class), user));
        ElementList<Match> loaded = new ElementList<>();
        // Keys 1 to 13 fill the list exactly: ten of them are not favourites and must go, and 13
        // stays as the last key.
        for (int id = 1; id <= 13; id++) loaded.put(id, new Match());

        viewModel.onMatchesLoaded(loaded);

        List<Integer> kept = new ArrayList<>();
        // Keys are read back by index, so the assertion also checks their order: 2, 5, 13.
        for (int i = 0; i < loaded.size(); i++) kept.add(loaded.keyAt(i));
        assertEquals(Arrays.asList(2, 5, 13), kept);
    }
}
