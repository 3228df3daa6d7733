/*
 * Checks the paths and query strings the campaign repository sends to a local JsonServer when the
 * campaign list and a campaign's games are paged through their flow classes. Each test sets one
 * canned reply and takes the first page with Pages.first. It then checks one mapped field and the
 * exact single request recorded.
 */
package app.data.campaign;

import static org.junit.Assert.assertEquals;

import api2.CampaignApi;
import app.campaign.CampaignFilterParams;
import app.testing.JsonServer;
import app.testing.Pages;
import campaign.CampaignDetailsByIdFlows;
import campaign.CampaignListFlows;
import com.selvetia.casino.domain.entity.campaign.CampaignEntity;
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity;
import com.selvetia.data.prefs.TranslationsPrefService;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The campaign offers and a campaign's games, paged from the campaign service as their screens' flows page them. */
@RunWith(RobolectricTestRunner.class)
public class CampaignRepositoryImplTest {

    private final JsonServer server = new JsonServer();
    /**
     * The repository is built over the server's CampaignApi, so every call in these tests goes to
     * the local server.
     */
    private final CampaignRepositoryImpl repository = new CampaignRepositoryImpl(server.api(CampaignApi.class));

    public CampaignRepositoryImplTest() throws Exception {
    }

    /** The campaign types read their titles from the translations. */
    @Before
    public void translations() {
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void theCampaignListPagesTheOffers() throws Exception {
        // One offer with hasNext false, so only the first page is expected to be requested.
        server.reply("/CampaignService/Offers", "{\"data\":[{\"id\":5,\"title\":\"Spring cup\"}],\"hasNext\":false}");

        List<CampaignEntity> page = Pages.first(new CampaignListFlows(repository).observeCampaigns(new CampaignFilterParams()));

        assertEquals("Spring cup", page.get(0).getTitle());
        // The list starts at page 1 with 12 per page, and a default CampaignFilterParams adds no
        // other parameter.
        assertEquals(Collections.singletonList("GET /CampaignService/Offers?pageNumber=1&pageSize=12"), server.requests);
    }

    @Test
    public void aCampaignsGamesPageTheGamesOfItsTriggerCondition() throws Exception {
        server.reply("/TransactionSiteService/Bonus/Offers/31/Games", "{\"entries\":[{\"gameId\":77,\"gameName\":\"Book\"}]}");

        // Campaign 31 goes into the path, and the search text Bo goes out as gameName, ahead of
        // the page number and size.
        List<CampaignGameItemEntity> page = Pages.first(new CampaignDetailsByIdFlows(repository).observeCampaignDetailsById(31, "Bo"));

        // The reply's gameId 77 becomes the entity's id, as a long.
        assertEquals(77L, page.get(0).getId());
        assertEquals(Collections.singletonList("GET /TransactionSiteService/Bonus/Offers/31/Games?gameName=Bo&pageNumber=1&pageSize=12"),
                server.requests);
    }
}
