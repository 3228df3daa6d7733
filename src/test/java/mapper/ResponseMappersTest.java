/*
 * Checks that one call to toOrder maps a decoded socket sport into the sports cache's entity tree,
 * from sport down to matches. The JSON uses the socket's short keys and leaves fields out at each
 * level, so the expected entities show what every absent field becomes: zero, null, false or an
 * absent list. Decoding uses kotlinx serialization's default Json with the Sport serializer.
 */
package mapper;

import static org.junit.Assert.assertEquals;

import app.model.Sport;
import app.model2.ChampionshipEntity;
import app.model2.MatchEntity;
import app.model2.SportEntity;
import app.model2.TournamentEntity;

import java.util.Arrays;
import java.util.Collections;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The socket's sport tree mapped to the entities that the sports cache keeps. */
public class ResponseMappersTest {

    /**
     * Json.Default with the Sport serializer; the JSON must match Sport's short key names.
     */
    private static Sport decode(String json) {
        return Json.Default.decodeFromString(Sport.Companion.serializer(), json);
    }

    @Test
    public void theWholeTreeIsMappedWithMissingListsKeptNullAndAMissingOutrightFlagFalse() {
        // Match 42 omits most fields and the Spain championship omits its tournaments. IsOt is
        // null on the first match and true on the second.
        Sport football = decode("{\"NM\":\"Football\",\"ORD\":1,\"GID\":\"s1\",\"ID\":10,\"IES\":true,\"CHMPS\":["
                + "{\"NM\":\"England\",\"ORD\":2,\"GID\":\"c1\",\"ID\":20,\"DLID\":3,\"SID\":\"s1\",\"SIID\":10,\"TRNMS\":["
                + "{\"NM\":\"Premier League\",\"ORD\":4,\"GID\":\"t1\",\"ID\":30,\"CHID\":\"c1\",\"CHIID\":20,\"CMNT\":\"note\","
                + "\"LORD\":5,\"LI\":\"logo\",\"AP\":60,\"MTCHS\":["
                + "{\"ID\":40,\"ShID\":41,\"TID\":\"t1\",\"ORD\":6,\"MT\":1,\"DTTCKS\":638000000000000000,\"HLTV\":true,\"IsOt\":null,\"HTLI\":\"h\",\"ATLI\":\"a\",\"IBBE\":true},"
                + "{\"ID\":42,\"MT\":3,\"IsOt\":true}]}]},"
                + "{\"NM\":\"Spain\",\"ID\":21}]}");

        // The last argument, true, is the sport's IES value. AP's 60 becomes a long, and the
        // tournament's eleventh field is null because the JSON has nothing for it.
        SportEntity expected = new SportEntity(10, "Football", 1, "s1", Arrays.asList(
                new ChampionshipEntity(20, "England", 2, "c1", 3, "s1", 10, Collections.singletonList(
                        new TournamentEntity(30, "Premier League", 4, "t1", 20, "c1", "note", 5, "logo", 60L, null, Arrays.asList(
                                new MatchEntity(40, 41, "t1", 6, 1, 638000000000000000L, true, false, "h", "a", true),
                                new MatchEntity(42, 0, null, 0, 3, 0L, false, true, null, null, false))))),
                new ChampionshipEntity(21, "Spain", 0, null, 0, null, 0, null)), true);

        // The sparse match maps to zeros, nulls and false, keeping its type 3 and its outright
        // flag true. The explicit null IsOt maps to false, and the missing tournament list stays
        // null rather than empty.
        assertEquals(expected, ResponseMappersKt.toOrder(football));
    }
}
