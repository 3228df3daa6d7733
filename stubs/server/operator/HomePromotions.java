/*
 * Stand-in for the operator back end's sportsbook promotions on the home page (not the operator's
 * code): the banners of a placement (AccountService/GetSportBanners), the boost tabs
 * (GetSystemTabs), the sports that have boosted picks in a tab (GetSportsBySystemTabId) and the
 * boosted picks of a tab's sport (GetSystemCardsBySportId); the tabs end with the accumulator of the day's
 * when the app asks for it and the partner offers it. The banners and tabs are the small catalogue below; the
 * boosted picks are the sportsbook's coming matches, each answer picked by the request's partner, placement,
 * tab, sport and language.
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

    /** How much a boosted pick's odds are raised, in percent (the slip raises the sportsbook's odds by it as they move). */
    static final int BOOST_PERCENT = 10;

    /** The boosted picks of a tab's sport that a sport's list shows at most. */
    static final int CARDS_PER_SPORT = 3;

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
    static Object answer(String path, Map<String, String> query, String base, Sportsbook sportsbook) {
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
                if (!cards(sportsbook, integer(query.get("tabId")), id).isEmpty()) {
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
            int tab = integer(query.get("tabId"));
            for (Map<String, Object> match : cards(sportsbook, tab, sport)) {
                cards.add(card(tab, match, sport, OperatorSettings.SPORTS.get(sport).get(language)));
            }
            return OperatorServer.sportsbook(cards);
        }
        return null;
    }

    /**
     * The coming matches of a sport whose picks a tab boosts: a boosted single (card type 1) the favourite of the
     * match's main market, a boosted bet builder (2) that and the total's favourite; none for another tab.
     */
    private static List<Map<String, Object>> cards(Sportsbook sportsbook, int tab, int sport) {
        int cardType = cardType(tab);
        if (cardType != 1 && cardType != 2) return List.of();
        List<Map<String, Object>> matches = sportsbook.favourites(sport, cardType == 2);
        return matches.subList(0, Math.min(matches.size(), CARDS_PER_SPORT));
    }

    /** A tab's card type (TABS), 0 for a tab it doesn't list. */
    private static int cardType(int tab) {
        for (Object[] row : TABS) {
            if (row[0].equals(tab)) return (Integer) row[1];
        }
        return 0;
    }

    /**
     * A match's boosted pick as the app's GarneBexCardItem reads it: its card type is its tab's, its usual odds (F) its
     * picks' odds multiplied, its boosted odds (BF) those raised by BOOST_PERCENT.
     */
    private static Map<String, Object> card(int tab, Map<String, Object> match, int sport, String sportName) {
        int cardType = cardType(tab);
        String name = match.get("HT") + " - " + match.get("AT");
        double odds = 1;
        List<Object> stakes = new ArrayList<>();
        for (Object pick : (List<?>) match.get("S")) {
            Map<?, ?> favourite = (Map<?, ?>) pick;
            odds *= (double) favourite.get("FCR");
            Map<String, Object> stake = new LinkedHashMap<>();
            stake.put("Id", favourite.get("ID"));
            stake.put("EId", match.get("Id"));
            stake.put("EN", name);
            stake.put("N", favourite.get("NM"));
            stake.put("GId", favourite.get("TID"));
            stake.put("GN", favourite.get("TNM"));
            stake.put("SFN", favourite.get("TNM") + ": " + favourite.get("NM"));
            if (favourite.get("ARG") != null) stake.put("A", ((Number) favourite.get("ARG")).doubleValue());
            // The app's Jackson builds the card through its constructor, where an absent text is null, which its
            // non-null parameters refuse (the whole answer is then dropped): every text key is sent.
            stake.put("EPN", "");
            stake.put("ESEN", "");
            stake.put("PN", "");
            stake.put("SEN", name);
            stakes.add(stake);
        }
        odds = Math.round(odds * 100) / 100.0;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", tab + "-" + match.get("Id"));
        item.put("CT", cardType);
        item.put("EId", match.get("Id"));
        item.put("EN", name);
        item.put("N", name);
        item.put("HT", match.get("HT"));
        item.put("AT", match.get("AT"));
        item.put("EHT", match.get("HT"));
        item.put("EAT", match.get("AT"));
        item.put("CN", match.get("CN"));
        item.put("ECN", match.get("CN"));
        item.put("SId", sport);
        item.put("SN", sportName);
        item.put("ESN", sportName);
        item.put("F", odds);
        item.put("BF", Math.round(odds * (100 + BOOST_PERCENT)) / 100.0);
        item.put("BP", BOOST_PERCENT);
        // The start on the device's own clock, which the slip's row reads it on (this machine's, as the app runs beside it).
        item.put("D", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                .withZone(java.time.ZoneId.systemDefault()).format(java.time.Instant.ofEpochMilli((Long) match.get("TS"))));
        item.put("PEEN", "");
        item.put("PEN", "");
        item.put("S", stakes);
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
