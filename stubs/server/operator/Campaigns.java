/*
 * Stand-in for the operator's back end (not the operator's code): the campaigns area of the small
 * server in stubs/server. It answers the offers (CampaignService/Offers and Offers/{id}) from its
 * catalogue with the signed-in player's own state, lets her join a campaign
 * (CampaignService/Campaign/{id}/Join, kept for the run), answers which campaigns she joined
 * (Campaign/joinedCampaigns) and lists a campaign's games from the casino's catalogue
 * (TransactionSiteService/Bonus/Offers/{triggerConditionId}/Games, filtered by name). It also
 * answers the casino's promotions (Promotion/GetCategories, GetPromotions by category, GetPromotion,
 * HighlightsPromotions, and GetCalendar by category and week day), some of which run a campaign.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Campaigns {

    /**
     * The campaigns: id (also its campaign id and trigger condition id), title, summary, trigger type
     * (1 deposit, 2 all games, 3 verification), and the casino games it counts (ids, or null for all).
     */
    static final List<Object[]> CAMPAIGNS = List.of(
            new Object[] {7L, "Harbour Week", "Play the harbour slots for extra spins.", 2, List.of(101L, 102L)},
            new Object[] {8L, "First Deposit Boost", "Deposit and get a matching bonus.", 1, null});

    /** The promotion categories: id, name. */
    static final List<Object[]> PROMOTION_CATEGORIES = List.of(new Object[] {1L, "Casino"}, new Object[] {2L, "Sport"});

    /**
     * The promotions: id, name, short description, category, campaign id (or null), the week days
     * it runs (CalendarWeekDay's bit flags), highlighted.
     */
    static final List<Object[]> PROMOTIONS = List.of(
            new Object[] {21L, "Harbour Week Spins", "Extra spins on the harbour slots.", 1L, 7L, 127, true},
            new Object[] {22L, "Weekend Reload", "Half your Saturday deposit back as a bonus.", 1L, null, 32, false},
            new Object[] {23L, "Acca Insurance", "Your stake back when one leg of five fails.", 2L, null, 127, false});

    private static final String START = "2026-01-01T00:00:00.000Z";
    private static final String END = "2027-12-31T23:59:59.000Z";

    /**
     * The campaigns' and promotions' texts: section, key, English, French. The offers section goes out
     * whole or not at all (the app builds it through its constructor), so the claim button keeps its
     * default.
     */
    private static final String[][] TEXTS = {
            {"account", "seeGamesButton", "See games", "Voir les jeux"},
            {"general", "all", "All", "Tous"},
    };

    private final Accounts accounts;
    /** Each player's joined campaigns, by user name. */
    private final Map<String, Set<Long>> joined = new ConcurrentHashMap<>();

    Campaigns(Accounts accounts) {
        this.accounts = accounts;
    }

    /** Adds the campaigns' texts to the language's translation sections. */
    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** Answers the request when it is one of the campaigns area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, List<String> served) throws IOException {
        boolean games = path.contains("/TransactionSiteService/Bonus/Offers/");
        if (path.contains("/Promotion/")) return promotions(exchange, path, query, served);
        if (!path.contains("/CampaignService/") && !games) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        Set<Long> mine = player == null ? Set.of()
                : joined.computeIfAbsent(String.valueOf(player.get("userName")).toLowerCase(), name -> ConcurrentHashMap.newKeySet());
        Object[] reply;
        if (games) {
            reply = games(path.replaceAll(".*/Offers/(\\d+)/Games$", "$1"), query);
        } else if (path.endsWith("/Join") && exchange.getRequestMethod().equals("POST")) {
            long id = Long.parseLong(path.replaceAll(".*/Campaign/(\\d+)/Join$", "$1"));
            reply = player == null ? Accounts.unauthorized() : campaign(id) == null
                    ? Accounts.error(404, 404, "NotFound", "No such campaign.") : new Object[] {200, Map.of()};
            if (player != null && campaign(id) != null) mine.add(id);
        } else if (path.endsWith("/Campaign/joinedCampaigns")) {
            List<Object> answer = new ArrayList<>();
            for (Object[] campaign : CAMPAIGNS) {
                answer.add(Map.of("campaignId", campaign[0], "hasJoined", mine.contains((Long) campaign[0])));
            }
            reply = new Object[] {200, answer};
        } else if (path.matches(".*/Offers/\\d+$")) {
            Object[] campaign = campaign(Long.parseLong(path.replaceAll(".*/Offers/(\\d+)$", "$1")));
            reply = campaign == null ? Accounts.error(404, 404, "NotFound", "No such campaign.")
                    : new Object[] {200, offer(campaign, mine)};
        } else if (path.endsWith("/Offers")) {
            List<Object> offers = new ArrayList<>();
            for (Object[] campaign : CAMPAIGNS) offers.add(offer(campaign, mine));
            reply = new Object[] {200, Map.of("data", offers, "hasNext", false)};
        } else {
            return false;
        }
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    /** The promotions area: its categories, the promotions of a category or a week day, one promotion. */
    private static boolean promotions(HttpExchange exchange, String path, Map<String, String> query, List<String> served)
            throws IOException {
        Object reply;
        if (path.endsWith("/Promotion/GetCategories")) {
            List<Object> categories = new ArrayList<>();
            for (Object[] category : PROMOTION_CATEGORIES) categories.add(Map.of("id", category[0], "name", category[1]));
            reply = categories;
        } else if (path.endsWith("/Promotion/GetPromotion")) {
            reply = null;
            for (Object[] promotion : PROMOTIONS) {
                if (String.valueOf(promotion[0]).equals(query.get("promotionId"))) reply = promotion(promotion);
            }
        } else if (path.endsWith("/Promotion/GetPromotions") || path.endsWith("/Promotion/HighlightsPromotions")
                || path.endsWith("/Promotion/GetCalendar")) {
            String category = query.get("categoryId");
            int day = query.containsKey("day") ? Integer.parseInt(query.get("day")) : 127;
            boolean highlights = path.endsWith("/HighlightsPromotions");
            List<Object> promotions = new ArrayList<>();
            for (Object[] promotion : PROMOTIONS) {
                if ((category == null || String.valueOf(promotion[3]).equals(category)) && ((int) promotion[5] & day) != 0
                        && (!highlights || (boolean) promotion[6])) promotions.add(promotion(promotion));
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("promotions", promotions);
            list.put("count", promotions.size());
            for (Object[] named : PROMOTION_CATEGORIES) {
                if (path.endsWith("/GetCalendar") && String.valueOf(named[0]).equals(category)) list.put("categoryName", named[1]);
            }
            reply = list;
        } else {
            return false;
        }
        if (reply != null) served.add(path);
        OperatorServer.send(exchange, reply == null ? 404 : 200, reply == null ? Map.of("message", "No such promotion.") : reply);
        return true;
    }

    /** A promotion as the list and the details answer it; its details are sent Base64-encoded. */
    private static Map<String, Object> promotion(Object[] promotion) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", promotion[0]);
        answer.put("name", promotion[1]);
        answer.put("shortDescription", promotion[2]);
        answer.put("seoDescription", promotion[2]);
        answer.put("detailedInfo", Base64.getEncoder().encodeToString(((String) promotion[2]).getBytes(StandardCharsets.UTF_8)));
        answer.put("categoryIds", List.of(promotion[3]));
        answer.put("imageUrl", "");
        if (promotion[4] != null) answer.put("campaignId", promotion[4]);
        return answer;
    }

    private static Object[] campaign(long id) {
        for (Object[] campaign : CAMPAIGNS) {
            if ((Long) campaign[0] == id) return campaign;
        }
        return null;
    }

    /** The offer as the list and the details answer it, with whether the player joined it. */
    private static Map<String, Object> offer(Object[] campaign, Set<Long> mine) {
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("id", campaign[0]);
        offer.put("campaignId", campaign[0]);
        offer.put("triggerConditionId", campaign[0]);
        offer.put("title", campaign[1]);
        offer.put("summary", campaign[2]);
        offer.put("description", "<p>" + campaign[2] + "</p>");
        offer.put("triggerType", campaign[3]);
        offer.put("startDate", START);
        offer.put("endDate", END);
        offer.put("mobileImageUrl", "");
        offer.put("webImageUrl", "");
        offer.put("hasJoin", true);
        offer.put("hasPlayerJoined", mine.contains((Long) campaign[0]));
        offer.put("betTriggerConditionType", 2);
        offer.put("isAllGames", campaign[4] == null);
        offer.put("isAllCasinoGames", campaign[4] == null);
        offer.put("isAllSportGames", false);
        return offer;
    }

    /** The campaign's games from the casino's catalogue, those whose name holds gameName when it is given. */
    private static Object[] games(String id, Map<String, String> query) {
        Object[] campaign = campaign(Long.parseLong(id));
        if (campaign == null) return Accounts.error(404, 404, "NotFound", "No such campaign.");
        String name = query.getOrDefault("gameName", "").toLowerCase();
        List<Object> entries = new ArrayList<>();
        for (Object[] game : Casino.GAMES) {
            boolean counted = campaign[4] == null || ((List<?>) campaign[4]).contains(game[0]);
            if (!counted || !String.valueOf(game[2]).toLowerCase().contains(name)) continue;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("gameId", game[0]);
            entry.put("gameName", game[2]);
            entry.put("gameProviderId", game[1]);
            entry.put("gameImageUrl", "");
            entry.put("gameVerticalImageUrl", "");
            entry.put("gameUrl", "");
            entries.add(entry);
        }
        return new Object[] {200, Map.of("entries", entries, "gameCount", entries.size(), "hasNext", false)};
    }
}
