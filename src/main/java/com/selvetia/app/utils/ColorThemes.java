/*
 * Maps an integer id to a pair of colour strings and answers text and background colour lookups,
 * with fallbacks when an id is unknown. The table is built once, on the first lookup, through a
 * Kotlin lazy holder. Both public static lookups read the table through the single shared
 * instance. A hit returns the matching half of the pair. A miss gives white text and a background
 * taken from the current theme's sport colours. Nothing in this class writes to the table after it
 * is built.
 */
package com.selvetia.app.utils;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.theme.ColorUtils;
import app.theme.ThemeWrapper;

/**
 * Text and background colours by id: the first of each pair is the text colour,
 * the second the background colour.
 */
public final class ColorThemes {

    /**
     * Single shared object that the static lookups call getColorMap on, rather than reading the
     * lazy field directly. It is created in the static initializer, so it exists before any lookup
     * can run.
     */
    public static final ColorThemes instance = new ColorThemes();
    /**
     * Deferred holder for the table: buildColorMap runs only on the first getValue call. Kotlin's
     * default lazy mode is synchronized, so concurrent first lookups still build the table once.
     * Because the holder is static, every lookup sees the same map.
     */
    private static final Lazy<Map<Integer, Pair<String, String>>> colorMap = LazyKt.lazy(ColorThemes::buildColorMap);

    /**
     * Compile-time constant, so other classes that read it get the value 8 inlined when they are
     * compiled; changing it means recompiling those callers too.
     */
    public static final int maxColumns = 8;

    /**
     * Private so that instance stays the only object; the class is also final, so no subclass can
     * create another.
     */
    private ColorThemes() {
    }

    /**
     * Builds the read-only table of id to (text colour, background colour) pairs. Every colour is
     * '#' followed by six hex digits in either upper or lower case, so callers comparing strings
     * must not assume one case. mapOf adds pairs in order, so where an id is listed more than once
     * the later pair replaces the earlier one. The returned map keeps insertion order.
     */
    private static Map<Integer, Pair<String, String>> buildColorMap() {
        // Each TuplesKt.to call makes one key/value entry; for example, id 5566 maps to text
        // "#000000" on background "#B4FF00".
        return MapsKt.mapOf(
                TuplesKt.to(4564, new Pair<>("#FFFFFF", "#004682")),
                TuplesKt.to(4550, new Pair<>("#39F0B3", "#16002b")),
                TuplesKt.to(5566, new Pair<>("#000000", "#B4FF00")),
                TuplesKt.to(4704, new Pair<>("#FFFFFF", "#00629E")),
                TuplesKt.to(45983, new Pair<>("#FFFFFF", "#005ABE")),
                TuplesKt.to(12746, new Pair<>("#FFFFFF", "#00629E")),
                TuplesKt.to(49704, new Pair<>("#FFFFFF", "#E10023")),
                TuplesKt.to(4604, new Pair<>("#FFFFFF", "#002396")),
                TuplesKt.to(4485, new Pair<>("#000000", "#00FF87")),
                TuplesKt.to(5926, new Pair<>("#FFFFFF", "#E61E32")),
                TuplesKt.to(49705, new Pair<>("#FFFFFF", "#D20014")),
                TuplesKt.to(45348, new Pair<>("#FFFFFF", "#BE0014")),
                TuplesKt.to(32050, new Pair<>("#FFFFFF", "#005A14")),
                TuplesKt.to(4584, new Pair<>("#FFFFFF", "#0028AF")),
                TuplesKt.to(4230, new Pair<>("#FFFFFF", "#501414")),
                TuplesKt.to(48758, new Pair<>("#FFFFFF", "#283255")),
                TuplesKt.to(48759, new Pair<>("#FFFFFF", "#283255")),
                TuplesKt.to(48760, new Pair<>("#FFFFFF", "#283255")),
                TuplesKt.to(48761, new Pair<>("#FFFFFF", "#283255")),
                TuplesKt.to(4599, new Pair<>("#FFFFFF", "#280F64")),
                TuplesKt.to(4610, new Pair<>("#FFFFFF", "#0A5FFF")),
                TuplesKt.to(4523, new Pair<>("#FFFFFF", "#0A1E3C")),
                TuplesKt.to(5968, new Pair<>("#FFFFFF", "#1E3282")),
                TuplesKt.to(4514, new Pair<>("#FFFFFF", "#1E3232")),
                TuplesKt.to(4544, new Pair<>("#FFFFFF", "#23232D")),
                TuplesKt.to(4261, new Pair<>("#1B1D30", "#F9F9F9")),
                TuplesKt.to(4543, new Pair<>("#000000", "#E1E1E1")),
                TuplesKt.to(4537, new Pair<>("#FFFFFF", "#003C8C")),
                TuplesKt.to(34333, new Pair<>("#FFFFFF", "#0064C8")),
                TuplesKt.to(4529, new Pair<>("#FFFFFF", "#F02D19")),
                TuplesKt.to(4484, new Pair<>("#FFFFFF", "#3C32F5")),
                TuplesKt.to(4504, new Pair<>("#000000", "#00AA46")),
                TuplesKt.to(5967, new Pair<>("#000000", "#008CFF")),
                TuplesKt.to(6095, new Pair<>("#000000", "#FFC800")),
                TuplesKt.to(4566, new Pair<>("#000000", "#FF8700")),
                TuplesKt.to(4535, new Pair<>("#FFFFFF", "#002D69")),
                TuplesKt.to(4565, new Pair<>("#E8EEFC", "#001941")),
                TuplesKt.to(4556, new Pair<>("#FFFFFF", "#B90000")),
                TuplesKt.to(6068, new Pair<>("#FFFFFF", "#055019")),
                TuplesKt.to(47027, new Pair<>("#FFFFFF", "#FF0014")),
                TuplesKt.to(5034, new Pair<>("#FFFFFF", "#C81E2D")),
                TuplesKt.to(5996, new Pair<>("#FFFFFF", "#005AB4")),
                TuplesKt.to(17802, new Pair<>("#FFFFFF", "#002382")),
                TuplesKt.to(4651, new Pair<>("#FFFFFF", "#000000")),
                TuplesKt.to(6078, new Pair<>("#000000", "#FFDC00")),
                TuplesKt.to(4524, new Pair<>("#FFFFFF", "#32285F")),
                TuplesKt.to(4486, new Pair<>("#FFFFFF", "#FF323A")),
                TuplesKt.to(4567, new Pair<>("#000000", "#00D7D2")),
                TuplesKt.to(4569, new Pair<>("#FFFFFF", "#23233C")),
                TuplesKt.to(4520, new Pair<>("#000000", "#F9F9F9")),
                TuplesKt.to(4998, new Pair<>("#FFFFFF", "#0073B9")),
                TuplesKt.to(4275, new Pair<>("#000000", "#FFB91E")),
                TuplesKt.to(34182, new Pair<>("#FFFFFF", "#002992")),
                TuplesKt.to(18755, new Pair<>("#FFFFFF", "#002846")),
                TuplesKt.to(18769, new Pair<>("#FFFFFF", "#002846")),
                TuplesKt.to(18736, new Pair<>("#FFFFFF", "#002846")),
                TuplesKt.to(4931, new Pair<>("#FFFFFF", "#002846")),
                TuplesKt.to(5691, new Pair<>("#FFFFFF", "#002846")),
                TuplesKt.to(1379, new Pair<>("#FFFFFF", "#370A64")),
                TuplesKt.to(33411, new Pair<>("#FFFFFF", "#0064AF")),
                TuplesKt.to(29869, new Pair<>("#FFFFFF", "#00295d")),
                TuplesKt.to(48620, new Pair<>("#FFFFFF", "#00236E")),
                TuplesKt.to(37924, new Pair<>("#FFFFFF", "#0A4B9A")),
                TuplesKt.to(1047, new Pair<>("#FFFFFF", "#262626")),
                TuplesKt.to(37905, new Pair<>("#FFFFFF", "#0F1780")),
                TuplesKt.to(998, new Pair<>("#FFFFFF", "#153268")),
                TuplesKt.to(18757, new Pair<>("#FFFFFF", "#002846")),
                TuplesKt.to(32608, new Pair<>("#1B1D30", "#F9F9F9")),
                TuplesKt.to(18756, new Pair<>("#FFFFFF", "#002846")),
                TuplesKt.to(4564, new Pair<>("#FFFFFF", "#004682")),
                TuplesKt.to(4773, new Pair<>("#FFFFFF", "#230038")),
                TuplesKt.to(4614, new Pair<>("#FFFFFF", "#820000")),
                TuplesKt.to(53049, new Pair<>("#000000", "#ff0032")),
                TuplesKt.to(9386, new Pair<>("#FFFFFF", "#212225")),
                TuplesKt.to(8787, new Pair<>("#FFFFFF", "#14326e")),
                TuplesKt.to(4957, new Pair<>("#FFFFFF", "#000000")),
                TuplesKt.to(5595, new Pair<>("#FFFFFF", "#03220e")),
                TuplesKt.to(20860, new Pair<>("#FFFFFF", "#121634")),
                TuplesKt.to(53079, new Pair<>("#FFFFFF", "#121634")),
                TuplesKt.to(53266, new Pair<>("#FFFFFF", "#003c8c")),
                TuplesKt.to(25831, new Pair<>("#FFFFFF", "#202020")),
                TuplesKt.to(53808, new Pair<>("#FFFFFF", "#202020")),
                TuplesKt.to(5106, new Pair<>("#FFFFFF", "#144589")),
                TuplesKt.to(4557, new Pair<>("#FFFFFF", "#131924")),
                TuplesKt.to(14673, new Pair<>("#FFFFFF", "#1c2d59")),
                TuplesKt.to(6428, new Pair<>("#000000", "#ffdc00")),
                TuplesKt.to(4702, new Pair<>("#FFFFFF", "#193264")),
                TuplesKt.to(43756, new Pair<>("#FFFFFF", "#2d6432")),
                TuplesKt.to(4724, new Pair<>("#FFFFFF", "#143264")),
                TuplesKt.to(29364, new Pair<>("#FFFFFF", "#ff6900")),
                TuplesKt.to(5659, new Pair<>("#FFFFFF", "#073158")),
                TuplesKt.to(5179, new Pair<>("#FFFFFF", "#3b2359")),
                TuplesKt.to(8519, new Pair<>("#FFFFFF", "#045694")),
                TuplesKt.to(21934, new Pair<>("#FFFFFF", "#2d2d3c")),
                TuplesKt.to(9239, new Pair<>("#FFFFFF", "#1d1560")),
                TuplesKt.to(19358, new Pair<>("#FFFFFF", "#0a7882")),
                TuplesKt.to(16837, new Pair<>("#000000", "#FFFFFF")),
                TuplesKt.to(30185, new Pair<>("#FFFFFF", "#1e3c78")),
                TuplesKt.to(52251, new Pair<>("#FFFFFF", "#1e6aaf")),
                TuplesKt.to(1422, new Pair<>("#000000", "#FFFFFF")),
                TuplesKt.to(49783, new Pair<>("#FFFFFF", "#1b2026")),
                TuplesKt.to(1305, new Pair<>("#FFFFFF", "#143c8c")),
                TuplesKt.to(29674, new Pair<>("#FFFFFF", "#1e2d64")),
                TuplesKt.to(48591, new Pair<>("#FFFFFF", "#000000")),
                TuplesKt.to(47660, new Pair<>("#000000", "#FFFFFF")),
                TuplesKt.to(13171, new Pair<>("#FFFFFF", "#c81e2d")),
                TuplesKt.to(37848, new Pair<>("#FFFFFF", "#3200c8")),
                TuplesKt.to(999, new Pair<>("#FFFFFF", "#f44b00")),
                TuplesKt.to(48115, new Pair<>("#FFFFFF", "#000000")),
                TuplesKt.to(21384, new Pair<>("#FFFFFF", "#0a1854")),
                TuplesKt.to(53988, new Pair<>("#FFFFFF", "#0a1854")),
                TuplesKt.to(54065, new Pair<>("#FFFFFF", "#06482f")),
                TuplesKt.to(54060, new Pair<>("#FFFFFF", "#06482f")),
                TuplesKt.to(54039, new Pair<>("#FFFFFF", "#0191d2")),
                TuplesKt.to(54037, new Pair<>("#FFFFFF", "#0191d2")),
                TuplesKt.to(54061, new Pair<>("#FFFFFF", "#00703C")),
                TuplesKt.to(54063, new Pair<>("#FFFFFF", "#00703C"))
        );
    }

    /**
     * Forces the lazy holder: the first call, on whatever thread, pays for building the whole
     * table, and later calls return that same map.
     */
    private Map<Integer, Pair<String, String>> getColorMap() {
        return colorMap.getValue();
    }

    /**
     * Returns the second half of the pair for eventCode and falls back to a theme colour when the
     * id has no entry. For 5566 it returns "#B4FF00". For an id missing from the table, such as 1,
     * it returns whatever the theme's main base colour converts to.
     */
    public static String getBackgroundColor(int eventCode) {
        String backgroundColor = null;
        // The int is boxed into an Integer key; a miss yields null rather than throwing.
        Pair<String, String> foundColor = instance.getColorMap().get(eventCode);

        if (foundColor != null) {
            backgroundColor = foundColor.getSecond();
        }

        // Reached only when foundColor was null, since no pair in the table holds a null colour.
        if (backgroundColor == null) {
            // ThemeWrapper is queried on every miss and nothing here caches the result, so the
            // fallback is whatever it reports at call time.
            backgroundColor = ColorUtils.toHexString2(ThemeWrapper.getSportColors().getMainBase());
        }

        return backgroundColor;
    }

    /**
     * Same lookup as getBackgroundColor but takes the first half of the pair: 5566 gives "#000000"
     * and 4564 gives "#FFFFFF". Unknown ids get a fixed white rather than a theme value, so the
     * text and background fallbacks come from different sources.
     */
    public static String getTextColor(int eventCode) {
        String textColor = null;
        Pair<String, String> foundColor = instance.getColorMap().get(eventCode);

        if (foundColor != null) {
            textColor = foundColor.getFirst();
        }

        // Only a miss reaches here; white is hard-coded rather than read from the theme.
        if (textColor == null) {
            textColor = "#FFFFFF";
        }

        return textColor;
    }
}
