package app.icons3;

import app.resources.DrawableResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.p0;

import app.lazy.i_2;
import app.lazy.j_2;
import app.lazy.u_2;

/**
 * Maps language codes to flag drawables for display.
 */
public abstract class LanguageFlags {

    /**
     * The map is reached only through this holder; buildFlags is never called directly.
     */
    private static final i_2 flagsByLanguage = j_2.a(() -> buildFlags());
    private static Map buildFlags() {
        // Keys are matched exactly and case-sensitively, including the "zh-CHT" code.
        return p0.m(
                u_2.a("hy", DrawableResources.ic_flag_am),
                u_2.a("en", DrawableResources.ic_flag_uk),
                u_2.a("ru", DrawableResources.ic_flag_ru),
                u_2.a("es", DrawableResources.ic_flag_sp),
                u_2.a("tr", DrawableResources.ic_flag_tr),
                u_2.a("de", DrawableResources.ic_flag_de),
                u_2.a("fa", DrawableResources.ic_flag_fr),
                u_2.a("ro", DrawableResources.ic_flag_ro),
                u_2.a("br", DrawableResources.ic_flag_br),
                u_2.a("ja", DrawableResources.ic_flag_jp),
                u_2.a("zh-CHT", DrawableResources.ic_flag_ch),
                u_2.a("pt", DrawableResources.ic_flag_pt)
        );
    }
    private static Map getFlags() {
        return (Map) flagsByLanguage.getValue();
    }

    public static final List<Integer> toFlagIcons(List<String> languages) {
        List result = null;
        // A null list skips the lookup and falls through to CollectionsKt.n().
        if (languages != null) {
            Collection flagIcons = new ArrayList();

            // Languages without a mapping are skipped; icons keep the input order and repeat for
            // duplicate codes.
            for (String language : languages) {
                Integer flagIcon = (Integer) getFlags().get(language);
                if (flagIcon != null) {
                    flagIcons.add(flagIcon);
                }

            }

            result = CollectionsKt.c1(flagIcons, 3);
        }

        return result == null ? CollectionsKt.n() : result;
    }

}
