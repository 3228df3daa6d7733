/*
 * Runs LobbyRepositoryImpl.getProviders against a local JsonServer that answers the categories
 * call with canned JSON. It checks that the categories come back as ProviderEntity items ordered
 * by priority and carrying the requested group id, and that the id goes out in the request.
 * Translations, the theme and the language preference are set up first, because the repository is
 * built with these prefs.
 */
package app.lobby3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.settings2.BrandSettingsRepository;
import app.testing.JsonServer;
import app.theme.ThemeWrapper;
import com.selvetia.casino.domain.entity.providers.ProviderEntity;
import com.selvetia.casino.domain.enums.LobbyType;
import com.selvetia.data.prefs.SharedPrefsImpl;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.theme.wrapper.ThemeMode;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The CD lobby's providers, which LobbyProviderFlows and CasinoLobbyRepository read as a List of ProviderEntity. */
@RunWith(RobolectricTestRunner.class)
public class LobbyRepositoryImplTest {

    private final JsonServer server = new JsonServer();

    /**
     * The field initializer that creates JsonServer runs inside this constructor, so the
     * constructor has to declare any checked exception it throws.
     */
    public LobbyRepositoryImplTest() throws Exception {
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void theProvidersAreTheGroupsCategoriesByPriority() throws Exception {
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
        ThemeWrapper.INSTANCE.setAppTheme(RuntimeEnvironment.getApplication(), ThemeMode.DARK);
        SharedPrefsImpl prefs = new SharedPrefsImpl(RuntimeEnvironment.getApplication());
        prefs.setLanguageCode("en");
        // Category 11 has priority 2 and category 12 has priority 1, so priority order puts
        // "First" (12) ahead of 11.
        server.reply("/LobbyMobile/GetCategories", "[{\"id\":11,\"badgeTypeId\":0,\"name\":\"Late\",\"priority\":2},"
                + "{\"id\":12,\"badgeTypeId\":0,\"name\":\"First\",\"priority\":1}]");
        LobbyRepositoryImpl repository = new LobbyRepositoryImpl(server.api(api2.LobbyApi.class), server.api(api2.SelvaBexApi.class),
                server.api(api2.BannersApi.class), (BrandSettingsRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{BrandSettingsRepository.class}, (p, m, a) -> null),
                prefs, StateFlowKt.MutableStateFlow(null));

        // getProviders is a suspend function, so from Java the continuation c is passed as its
        // last argument inside runBlocking.
        List<?> providers = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> repository.getProviders(LobbyType.Casino, 5L, false, true, false, c));

        ProviderEntity first = (ProviderEntity) providers.get(0);
        assertEquals("First", first.getName());
        assertEquals(Long.valueOf(5L), first.getGroupId());
        assertEquals(11L, ((ProviderEntity) providers.get(1)).getId());
        // The group id 5 also appears as a query parameter of the first request the server saw.
        assertTrue(server.requests.get(0).contains("groupId=5"));
    }
}
