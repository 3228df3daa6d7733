/*
 * Checks that removing a favourite and removing a like each post to their own LobbyMobile endpoint
 * and clear only their own entry in the shared LobbyCache. Each test first puts one game id in
 * both the favourites and the removed-and-blocked set, then runs the suspend call under
 * runBlocking and checks which set lost the id. LobbyCache is a singleton kept across tests, and
 * the two tests use different ids, 7 and 8, so neither sees the other's entries.
 */
package app.casino.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.lobby3.LobbyCache;
import app.testing.JsonServer;
import app.user.UserSharedObservable;
import com.selvetia.data.prefs.SharedPrefsImpl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The CD favourites and likes of a game, each sent to its own LobbyMobile call and kept in its own cache. */
@RunWith(RobolectricTestRunner.class)
public class LobbyFavoritesRepositoryTest {

    /**
     * Both endpoints answer with an empty JSON object, and the repository still reports success,
     * as the assertTrue calls check.
     */
    private final JsonServer server = new JsonServer()
            .reply("/LobbyMobile/RemoveFavoriteProduct", "{}").reply("/LobbyMobile/DislikeProduct", "{}");
    /**
     * The prefs are built on the Robolectric application context.
     */
    private final LobbyFavoritesRepository repository = new LobbyFavoritesRepository(server.api(api2.LobbyApi.class),
            new UserSharedObservable(), new SharedPrefsImpl(RuntimeEnvironment.getApplication()));

    public LobbyFavoritesRepositoryTest() throws Exception {
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void removingAFavouriteKeepsTheLike() throws Exception {
        LobbyCache.INSTANCE.addFavorite(7L);
        LobbyCache.INSTANCE.addRemovedAndBlocked(7L);

        // removeFavorite is a suspend function, so the lambda hands runBlocking's continuation in
        // as its last argument, and the result comes back as a boxed Boolean.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.removeFavorite(1L, 7L, c)));

        assertEquals("POST /LobbyMobile/RemoveFavoriteProduct", server.requests.get(0));
        assertFalse(LobbyCache.INSTANCE.isFavorite(7L));
        assertTrue(LobbyCache.INSTANCE.isRemovedOrBlocked(7L));
    }

    @Test
    public void unlikingKeepsTheFavourite() throws Exception {
        LobbyCache.INSTANCE.addFavorite(8L);
        LobbyCache.INSTANCE.addRemovedAndBlocked(8L);

        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.removeLike(1L, 8L, c)));

        assertEquals("POST /LobbyMobile/DislikeProduct", server.requests.get(0));
        // Unliking clears the removed-or-blocked entry, so this test treats that set as the
        // cache's record of likes.
        assertFalse(LobbyCache.INSTANCE.isRemovedOrBlocked(8L));
        assertTrue(LobbyCache.INSTANCE.isFavorite(8L));
    }
}
