/*
 * Stand-in for the operator back end's sportsbook promotions on the home page (not the operator's
 * code): the banners of a placement (AccountService/GetSportBanners), the boost tabs
 * (GetSystemTabs), the sports that have boosted picks in a tab (GetSportsBySystemTabId) and the
 * boosted picks of a tab's sport (GetSystemCardsBySportId); the tabs end with the accumulator of the day's
 * when the app asks for it and the partner offers it. The catalogue is the small one below;
 * each answer is picked from it by the request's partner, placement, tab, sport and language.
 * OperatorServer hands each request to answer() first.
 */
package operator;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class HomePromotions {

    /**
     * Banner placements (the app's BannerType ids: 1 the home page's top, 2 a tournament's page, 3
     * the bet race) to their banner images. The banners stand for no event (EventId 0).
     */
    static final Map<Integer, List<String>> BANNERS = Map.of(
            1, List.of("sport-top-1", "sport-top-2"), 2, List.of("sport-tournament-1"), 3, List.of("sport-race-1"));

    /** The boost tabs: id, card type (1 a boosted single, 2 a boosted bet builder), name by language. */
    static final List<Object[]> TABS = List.of(
            new Object[] {1, 1, Map.of("en", "Boosted odds", "fr", "Cotes boostées")},
            new Object[] {2, 2, Map.of("en", "Bet builder", "fr", "Créateur de paris")});

    /**
     * The boosted picks: card id, tab, sport id (OperatorSettings.SPORTS), event id, home team, away
     * team, championship, pick, usual odds, boosted odds, start.
     */
    static final List<Object[]> CARDS = List.of(
            new Object[] {"101", 1, 1, 7001, "Northbridge", "Eastport", "Premier Division", "Northbridge", 1.80, 2.10,
                    "2026-12-20T18:00:00"},
            new Object[] {"102", 1, 1, 7002, "Westvale", "Southmoor", "Premier Division", "Draw", 3.20, 3.60,
                    "2026-12-20T20:00:00"},
            new Object[] {"103", 1, 4, 7101, "A. Marin", "L. Costa", "Winter Open", "A. Marin", 1.50, 1.75,
                    "2026-12-21T12:00:00"},
            new Object[] {"201", 2, 1, 7001, "Northbridge", "Eastport", "Premier Division", "Both teams to score",
                    2.40, 2.90, "2026-12-20T18:00:00"});

    private HomePromotions() {
    }

    /**
     * A banner's image (images/banners/{banner}.png), a plain placeholder of one solid colour, each
     * banner its own, or null when no placement has the banner.
     */
    static byte[] bannerImage(String path) {
        if (!path.contains("/images/banners/")) return null;
        List<String> banners = new ArrayList<>();
        BANNERS.values().forEach(banners::addAll);
        banners.sort(null);
        int index = banners.indexOf(path.replaceFirst(".*/images/banners/(.*)\\.png$", "$1"));
        if (index < 0) return null;
        BufferedImage image = new BufferedImage(690, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(Color.getHSBColor(index / (float) banners.size(), 0.6f, 0.7f));
        canvas.fillRect(0, 0, image.getWidth(), image.getHeight());
        canvas.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** The answer to a home promotions request, or null when the path is not one of these. */
    static Object answer(String path, Map<String, String> query, String base) {
        if (path.endsWith("/AccountService/GetSportBanners")) {
            if (!isPartner(query.get("pid"))) return null;
            List<Object> banners = new ArrayList<>();
            for (String image : BANNERS.getOrDefault(integer(query.get("sid")), List.of())) {
                Map<String, Object> banner = new LinkedHashMap<>();
                banner.put("EventId", 0);
                banner.put("BannerUrl", base + "/images/banners/" + image + ".png");
                banner.put("ActionParam", "");
                banners.add(banner);
            }
            return OperatorServer.sportsbook(banners);
        }
        if (path.endsWith("/AccountService/GetSystemTabs")) {
            if (!isPartner(query.get("userSystemId"))) return null;
            String language = language(query.get("langId"));
            List<Object> tabs = new ArrayList<>();
            for (Object[] tab : TABS) {
                tabs.add(Map.of("Id", tab[0], "BT", tab[1], "N", ((Map<?, ?>) tab[2]).get(language)));
            }
            // The accumulator of the day's tab (card type 4), when the app asks for it; its multiple is Sportsbook's GetMBODay.
            if (Boolean.parseBoolean(query.get("includeTalsaVoTab")) && Boolean.TRUE.equals(OperatorSettings.SYSTEM_SETTINGS.get("IsTalsaVoOfDayEnabled"))) {
                tabs.add(Map.of("Id", 3, "BT", 4, "N", language.equals("fr") ? "Combiné du jour" : "Accumulator of the day"));
            }
            return OperatorServer.sportsbook(tabs);
        }
        if (path.endsWith("/AccountService/GetSportsBySystemTabId")) {
            if (!isPartner(query.get("userSystemId"))) return null;
            String language = language(query.get("langId"));
            List<Object> sports = new ArrayList<>();
            OperatorSettings.SPORTS.forEach((id, names) -> {
                if (!cards(integer(query.get("tabId")), id).isEmpty()) {
                    sports.add(Map.of("Id", id, "N", names.get(language)));
                }
            });
            return OperatorServer.sportsbook(sports);
        }
        if (path.endsWith("/AccountService/GetSystemCardsBySportId")) {
            if (!isPartner(query.get("userSystemId"))) return null;
            String language = language(query.get("langId"));
            int sport = integer(query.get("sportId"));
            List<Object> cards = new ArrayList<>();
            for (Object[] card : cards(integer(query.get("tabId")), sport)) {
                cards.add(card(card, OperatorSettings.SPORTS.get(sport).get(language)));
            }
            return OperatorServer.sportsbook(cards);
        }
        return null;
    }

    /** The picks of a tab and sport. */
    private static List<Object[]> cards(int tab, int sport) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] card : CARDS) {
            if (card[1].equals(tab) && card[2].equals(sport)) found.add(card);
        }
        return found;
    }

    /** A pick as the app's GarneBexCardItem reads it; its card type is its tab's. */
    private static Map<String, Object> card(Object[] card, String sportName) {
        int cardType = 0;
        for (Object[] tab : TABS) {
            if (tab[0].equals(card[1])) cardType = (Integer) tab[1];
        }
        String match = card[4] + " - " + card[5];
        Map<String, Object> stake = new LinkedHashMap<>();
        stake.put("Id", Long.parseLong((String) card[0]) * 10);
        stake.put("EId", card[3]);
        stake.put("EN", match);
        stake.put("N", card[7]);
        stake.put("GN", card[7]);
        stake.put("SFN", card[7]);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", card[0]);
        item.put("CT", cardType);
        item.put("EId", card[3]);
        item.put("EN", match);
        item.put("N", match);
        item.put("HT", card[4]);
        item.put("AT", card[5]);
        item.put("EHT", card[4]);
        item.put("EAT", card[5]);
        item.put("CN", card[6]);
        item.put("ECN", card[6]);
        item.put("SId", card[2]);
        item.put("SN", sportName);
        item.put("ESN", sportName);
        item.put("F", card[8]);
        item.put("BF", card[9]);
        item.put("BP", (int) Math.round(((Double) card[9] / (Double) card[8] - 1) * 100));
        item.put("D", card[10]);
        item.put("S", List.of(stake));
        return item;
    }

    private static boolean isPartner(String id) {
        return String.valueOf(OperatorSettings.PARTNER_ID).equals(id);
    }

    /** The language of a language id, else the operator's default. */
    static String language(String id) {
        for (Map.Entry<String, Integer> language : OperatorSettings.LANGUAGES.entrySet()) {
            if (String.valueOf(language.getValue()).equals(id)) return language.getKey();
        }
        return OperatorSettings.DEFAULT_LANGUAGE;
    }

    private static int integer(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
