/*
 * Checks that a search typed in the bonus games sheet reaches the dynamics platform as the
 * productName query parameter. It does this by paging BonusPageProvider over a BonusRepositoryImpl
 * that talks to a local JsonServer. The test sets the global IS_NEW_PLAT flag to true, so the
 * flag's value is saved when the instance is built and put back after each test, when the server
 * is also closed.
 */
package app.bonus2;

import static org.junit.Assert.assertEquals;

import api2.BonusesApi;
import app.bonus.BonusPageProvider;
import app.settings2.BrandSettingsRepository;
import app.testing.JsonServer;
import app.testing.Pages;
import app.user.UserSharedObservable;
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity;
import com.selvetia.casino.domain.enums.bonuses.BonusUIType;
import com.selvetia.data.configs.BuildConfigApp;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bonus's games on the dynamics platform, as the bonus games sheet pages them through BonusPageProvider. */
@RunWith(RobolectricTestRunner.class)
public class BonusRepositoryImplTest {

    /**
     * Read before any test changes the flag, so stop can restore the value the build started with.
     */
    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();
    private final JsonServer server = new JsonServer();

    public BonusRepositoryImplTest() throws Exception {
    }

    @After
    public void stop() {
        server.close();
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    @Test
    public void theSheetsSearchTextGoesOutAsTheProductName() throws Exception {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(true);
        server.reply("/Bonus/GetClientBonusCampaignProducts", "{\"entries\":[{\"productId\":3,\"productName\":\"Book of Gold\"}]}");
        // The brand settings are a dynamic proxy whose every method returns null, so the
        // repository gets no brand settings and only the bonuses API is served.
        BonusPageProvider games = new BonusPageProvider(new BonusRepositoryImpl(server.api(BonusesApi.class),
                new UserSharedObservable(), (BrandSettingsRepository) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BrandSettingsRepository.class}, (p, m, a) -> null)));

        List<BonusGameEntity> page = Pages.first(games.fetchBonusUi(7L, 9L, BonusUIType.Wagering, "book", false));

        assertEquals("Book of Gold", page.get(0).getGameName());
        // The single request is the first page. It carries pageId 1 with 30 per page, the client
        // and campaign ids 7 and 9 given to fetchBonusUi, and the search text book appended as
        // productName.
        assertEquals(Collections.singletonList("GET /Bonus/GetClientBonusCampaignProducts"
                + "?clientBonusCampaignId=7&bonusCampaignId=9&pageId=1&takeCount=30&productName=book"), server.requests);
    }
}
