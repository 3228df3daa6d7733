/*
 * Stand-in for the operator's back end (not the operator's code): the information area of the small
 * server in stubs/server. It answers the information section's control tree (UICustomization/GetControlsTree,
 * topSection 22, "rulesSideBar") from a small catalogue of pages, each item pointing at the page that
 * this area serves under /info/, as a plain HTML page in the asked-for language.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InfoPages {

    /** The information section's id and name (AppTopSectionType.Info). */
    private static final String SECTION = "22";
    private static final String TREE = "rulesSideBar";
    private static final String PAGES = "/info/";
    /** The control types the app reads (NestedControlType): a menu group of menu items. */
    private static final int MENU_GROUP = 1;
    private static final int MENU_ITEM = 2;

    /** Each page: its control name, then per language its title and its text. */
    private static final Map<String, Map<String, String[]>> CATALOGUE = new LinkedHashMap<>();

    static {
        CATALOGUE.put("About_Company", Map.of(
                "en", new String[] {"About us", "We run sports betting and casino games for players of age."},
                "fr", new String[] {"À propos", "Nous proposons des paris sportifs et des jeux de casino aux joueurs majeurs."}));
        CATALOGUE.put("Terms_and_Conditions", Map.of(
                "en", new String[] {"Terms and conditions", "By playing you accept these terms: one account per player, stakes are final once accepted."},
                "fr", new String[] {"Conditions générales", "En jouant, vous acceptez ces conditions : un compte par joueur, une mise acceptée est définitive."}));
        CATALOGUE.put("Betting_Rules", Map.of(
                "en", new String[] {"Betting rules", "A bet is settled on the official result at the end of regular time."},
                "fr", new String[] {"Règles des paris", "Un pari est réglé sur le résultat officiel à la fin du temps réglementaire."}));
        CATALOGUE.put("Responsible_gaming", Map.of(
                "en", new String[] {"Responsible gaming", "Set deposit and time limits in your profile, or take a break."},
                "fr", new String[] {"Jeu responsable", "Fixez des limites de dépôt et de temps dans votre profil, ou faites une pause."}));
    }

    /** Answers the request when it is one of the information area's, and tells whether it did. */
    static boolean handle(HttpExchange exchange, String path, Map<String, String> query, String base, List<String> served)
            throws IOException {
        if (path.endsWith("/UICustomization/GetControlsTree") && SECTION.equals(query.get("topSection"))) {
            served.add(path);
            OperatorServer.send(exchange, 200, Map.of(TREE, tree(language(query.get("l")), base)));
            return true;
        }
        if (!path.startsWith(PAGES)) return false;
        String[] page = page(path.substring(PAGES.length()));
        if (page != null) served.add(path);
        OperatorServer.html(exchange, page == null ? 404 : 200, page == null ? "<html><body><p>No such page.</p></body></html>"
                : "<html><head><title>" + page[0] + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1]
                        + "</p></body></html>");
        return true;
    }

    /** The page at {language}/{name}, or null. */
    private static String[] page(String rest) {
        String[] parts = rest.split("/");
        Map<String, String[]> page = parts.length == 2 ? CATALOGUE.get(parts[1]) : null;
        return page == null ? null : page.getOrDefault(language(parts[0]), page.get("en"));
    }

    private static String language(String code) {
        return code != null && OperatorSettings.languageCodes().contains(code) ? code : "en";
    }

    private static Map<String, Object> tree(String language, String base) {
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Map<String, String[]>> page : CATALOGUE.entrySet()) {
            Map<String, Object> properties = new LinkedHashMap<>();
            properties.put("label", page.getValue().get(language)[0]);
            properties.put("url", base + PAGES + language + "/" + page.getKey());
            properties.put("htmlContent", "");
            items.add(control(items.size() + 2, page.getKey(), MENU_ITEM, properties, null));
        }
        Map<String, Object> group = control(1, "Information", MENU_GROUP, Map.of("htmlContent", ""), items);
        return control(0, TREE, 0, Map.of("htmlContent", ""), List.of(group));
    }

    private static Map<String, Object> control(int id, String name, int type, Map<String, Object> properties, List<Object> nested) {
        Map<String, Object> control = new LinkedHashMap<>();
        control.put("id", id);
        control.put("name", name);
        control.put("typeId", type);
        control.put("isVisible", true);
        control.put("properties", properties);
        if (nested != null) control.put("nestedControls", nested);
        return control;
    }

    private InfoPages() {
    }
}
