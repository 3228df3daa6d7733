/*
 * Stand-in for the operator back end's casino lobby calls (not the operator's code): the casino
 * lobby's games, filtered by game group, provider, theme and name and paged as the request asks,
 * with the count of games in each group, and the lobby's providers with their game counts. The
 * catalogue is the small one below. OperatorServer hands each lobby request to answer() first.
 */
package operator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Casino {

    /** The "all" game group of the casino lobby (OperatorSettings.CASINO_GROUPS): it holds every game. */
    private static final long ALL_GAMES = 1;

    /** The providers: id to name. */
    static final Map<Long, String> PROVIDERS = Map.of(11L, "Northern Reels", 12L, "Table Masters");

    /** The games: id, provider id, name, theme id, has a demo. */
    static final List<Object[]> GAMES = List.of(
            new Object[] {101L, 11L, "Golden Harbour", 1L, true},
            new Object[] {102L, 11L, "Frost Fortune", 2L, true},
            new Object[] {103L, 12L, "Classic Blackjack", 3L, false},
            new Object[] {104L, 12L, "Royal Roulette", 3L, true});

    private Casino() {
    }

    /** The answer to a casino lobby request, or null when the path is not one of these. */
    static Object answer(String path, Map<String, String> query) {
        boolean casino = String.valueOf(OperatorSettings.CASINO_LOBBY_ID).equals(query.get("lobbyName"));
        if (path.endsWith("/LobbyMobile/GetProducts")) {
            List<Object[]> found = new ArrayList<>();
            for (Object[] game : casino ? GAMES : List.<Object[]>of()) {
                if (matches(game, query)) found.add(game);
            }
            int page = integer(query.get("pageId"), 0);
            int size = integer(query.get("pageCap"), 10);
            List<Object> products = new ArrayList<>();
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                products.add(product(found.get(i)));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("products", products);
            answer.put("groupAllActiveGamesCount", found.size());
            answer.put("categoryCounts", List.of(Map.of("categoryId", ALL_GAMES, "count", casino ? GAMES.size() : 0)));
            return answer;
        }
        if (path.endsWith("/LobbyMobile/GetCategories")) {
            List<Object> providers = new ArrayList<>();
            if (casino) {
                PROVIDERS.forEach((id, name) -> providers.add(Map.of("id", id, "badgeTypeId", 0, "name", name,
                        "defaultName", name, "priority", id.intValue(), "totalGameCount",
                        GAMES.stream().filter(game -> id.equals(game[1])).count())));
            }
            return providers;
        }
        return null;
    }

    /** Whether a game is in the asked group and among the asked providers and themes, and its name holds the asked text. */
    private static boolean matches(Object[] game, Map<String, String> query) {
        String group = query.get("groupId");
        if (group != null && Long.parseLong(group) != ALL_GAMES) return false;
        String providers = query.get("cIds");
        if (providers != null && !List.of(providers.split(",")).contains(String.valueOf(game[1]))) return false;
        String themes = query.get("themeIds");
        if (themes != null && !List.of(themes.split(",")).contains(String.valueOf(game[3]))) return false;
        String name = query.get("name");
        return name == null || ((String) game[2]).toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT));
    }

    private static Map<String, Object> product(Object[] game) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", game[0]);
        product.put("gameProviderId", game[1]);
        product.put("description", game[2]);
        product.put("themeIds", List.of(game[3]));
        product.put("likesCount", 0);
        product.put("openInAdvancedView", false);
        product.put("categoryId", game[1]);
        product.put("partnerId", OperatorSettings.PARTNER_ID);
        product.put("hasDemo", game[4]);
        product.put("isSearchable", true);
        product.put("isFilterable", true);
        product.put("showOnLobby", true);
        product.put("groupGames", List.of(Map.of("groupId", ALL_GAMES)));
        return product;
    }

    private static int integer(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }
}
