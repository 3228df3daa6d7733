/*
 * Checks that FavoriteTeamsStore, reading through FeedServiceWrapper over a local JsonServer,
 * turns the account service's favourite competitors and a competitor's matches into app data. The
 * store is given a shared teamIds list, which the first test shows it fills with the competitor
 * ids it read. Both store calls are suspend functions returning a Flow. Each test therefore runs
 * the call in runBlocking and then takes the flow's first value.
 */
package app.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api3.AccountApi;
import app.quatalio.FavoriteTeamsStore;
import app.testing.JsonServer;
import com.selvetia.app.application.favorites.models.GetFavoriteTeamAllMatches;
import favoriteteam.FavoriteTeamBaseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;

/** The favourite teams, as FavoriteTeamsStore reads them through the wrapper from the account service. */
public class FeedServiceWrapperTest {

    private final JsonServer server = new JsonServer();
    /**
     * Passed to the store, which adds to it each favourite competitor id it reads.
     */
    private final List<Integer> teamIds = new ArrayList<>();
    private final FavoriteTeamsStore store = new FavoriteTeamsStore(new FeedServiceWrapper(server.api(AccountApi.class)), teamIds);

    public FeedServiceWrapperTest() throws Exception {
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Blocks until the flow emits its first value and returns that value.
     */
    private static Object first(Flow<?> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(flow, c));
    }

    @Test
    public void theFavouriteTeamsAreTheUsersFavouriteCompetitors() throws Exception {
        // The reply nests the competitors under each sport; here one sport holds one competitor
        // with id 42.
        server.reply("/AccountService/GetUserFavoriteCompetitors", "{\"Result\":1,\"Data\":[{\"SportId\":1,\"SportName\":\"Football\",\"Count\":1,"
                + "\"UserCompetitorItems\":[{\"CompetitorId\":42,\"CompetitorName\":\"Rovers\",\"LogoId\":3,\"Logo\":\"\"}]}]}");

        List<?> teams = (List<?>) first((Flow<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.clearBets(c)));

        // The competitor is expected as the list's second element, so the store puts another entry
        // ahead of it.
        assertEquals("Rovers", ((FavoriteTeamBaseData) teams.get(1)).getCompetitorName());
        // The id read from the reply has also been added to the list handed to the store.
        assertEquals(Collections.singletonList(42), teamIds);
    }

    @Test
    public void aTeamsMatchesAreTheCompetitorsMatches() throws Exception {
        server.reply("/AccountService/GetCompetitorAllMatches", "{\"Result\":1,\"Data\":{\"ActiveEvents\":[{\"Id\":7}]}}");

        GetFavoriteTeamAllMatches matches = (GetFavoriteTeamAllMatches) first(
                (Flow<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.updateBet(42, c)));

        // The reply's event Id of 7 is read back as the event id.
        assertEquals(7, matches.getActiveEvents().get(0).getEventId());
        // Only the start is checked: competitorId=42 comes first, and more query parameters follow
        // the ampersand.
        assertTrue(server.requests.get(0).startsWith("GET /AccountService/GetCompetitorAllMatches?competitorId=42&"));
    }
}
