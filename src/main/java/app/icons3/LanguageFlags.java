/*
 * Maps language codes to flag drawable ids: a fixed code-to-drawable table is built on first use,
 * and toFlagIcons turns a list of codes into at most three icon ids.
 */
package app.icons3;

import app.resources.DrawableResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class LanguageFlags {

    /**
     * Kotlin's default lazy builds the map once, on the first getFlags call, with synchronized
     * initialization.
     */
    private static final Lazy flagsByLanguage = LazyKt.lazy(() -> buildFlags());
    private static Map buildFlags() {
        return MapsKt.mapOf(
                TuplesKt.to("hy", DrawableResources.ic_flag_am),
                TuplesKt.to("en", DrawableResources.ic_flag_uk),
                TuplesKt.to("ru", DrawableResources.ic_flag_ru),
                TuplesKt.to("es", DrawableResources.ic_flag_sp),
                TuplesKt.to("tr", DrawableResources.ic_flag_tr),
                TuplesKt.to("de", DrawableResources.ic_flag_de),
                TuplesKt.to("fa", DrawableResources.ic_flag_fr),
                TuplesKt.to("ro", DrawableResources.ic_flag_ro),
                TuplesKt.to("br", DrawableResources.ic_flag_br),
                TuplesKt.to("ja", DrawableResources.ic_flag_jp),
                TuplesKt.to("zh-CHT", DrawableResources.ic_flag_ch),
                TuplesKt.to("pt", DrawableResources.ic_flag_pt)
        );
    }
    private static Map getFlags() {
        return (Map) flagsByLanguage.getValue();
    }

    public static final List<Integer> toFlagIcons(List<String> languages) {
        List result = null;
        // A null list skips the lookup and falls through to CollectionsKt.emptyList().
        if (languages != null) {
            Collection flagIcons = new ArrayList();

            for (String language : languages) {
                Integer flagIcon = (Integer) getFlags().get(language);
                // Codes missing from the table, including a different case such as "EN", are
                // skipped rather than failing.
                if (flagIcon != null) {
                    flagIcons.add(flagIcon);
                }

            }

            // take keeps the first three hits in input order, duplicates included; e.g. [en, xx,
            // ru, de, tr] gives the uk, ru and de flags.
            result = CollectionsKt.take(flagIcons, 3);
        }

        return result == null ? CollectionsKt.emptyList() : result;
    }

}
