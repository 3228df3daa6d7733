/*
 * Picks drawable resource IDs for sports, banners, flags, leagues, jackpots and widgets. The
 * choice depends on the configured icon type, sport icon type and material type and, for some
 * calls, on whether the theme is dark. Sport, flag and banner lookups go through Lazy tables, each
 * built on first use and then shared. The sport and flag paths query with -1 as the absent value
 * and replace -1 with a default, while getLeagueIcon returns null for an unknown league. Static
 * methods reach the private table getters through the single INSTANCE, and some widget getters
 * return 0 where a type has no drawable.
 */
package com.selvetia.app.utils;

import android.util.SparseIntArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.melbetgh.R;

import config.AppConfigHolder;
import app.material.MaterialType;
import app.theme.ThemeWrapper;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

public final class SportIcons {

    /**
     * getFlagIcon returns this for a null ID, an absent key or a stored 0. It is the same drawable
     * FlagIconMap holds for key 75.
     */
    @DrawableRes
    private static final int defaultFlagIcon = R.drawable.ic_flag_75;

    /**
     * getSportBannerIcon passes this as the fallback to SparseIntArray.get, so an absent ID
     * returns it directly without a -1 check. Key 119 maps to the same drawable.
     */
    @DrawableRes
    private static final int defaultSportBannerIcon = R.drawable.ic_sport_banner_119;

    /**
     * getFlagIconById takes flag IDs from this table before FlagIconMap is consulted; getFlagIcon
     * never reads it. It is built eagerly at class initialization through an anonymous subclass
     * whose initializer block does the puts. The 22 is only an initial capacity, and put grows the
     * arrays as needed. An override wins even where FlagIconMap has its own entry: ID 74 gives
     * ic_flag_105 here instead of ic_flag_74. IDs 164 and 204 share ic_flag_183.
     */
    private static final SparseIntArray flagIconOverrides = new SparseIntArray(22) {{
        put(164, R.drawable.ic_flag_183);
        put(165, R.drawable.ic_flag_187);
        put(204, R.drawable.ic_flag_183);
        put(49, R.drawable.ic_flag_207);
        put(132, R.drawable.ic_flag_158);
        put(52, R.drawable.ic_flag_209);
        put(60, R.drawable.ic_flag_80);
        put(74, R.drawable.ic_flag_105);
        put(20, R.drawable.ic_flag_92);
        put(13, R.drawable.ic_flag_73);
        put(178, R.drawable.ic_flag_211);
        put(147, R.drawable.ic_flag_170);
        put(94, R.drawable.ic_flag_125);
        put(69, R.drawable.ic_flag_206);
        put(148, R.drawable.ic_flag_172);
        put(151, R.drawable.ic_flag_176);
        put(169, R.drawable.ic_flag_124);
        put(53, R.drawable.ic_flag_111);
        put(73, R.drawable.ic_flag_110);
        put(86, R.drawable.ic_flag_100);
        put(2, R.drawable.ic_flag_77);
        put(159, R.drawable.ic_flag_213);
        put(188, R.drawable.ic_flag_196);
        put(192, R.drawable.ic_flag_199);
    }};

    /**
     * Each Lazy runs its create method on the first getValue and keeps the result. LazyKt.lazy's
     * default synchronized mode builds the table once even if threads race on first use. The raw
     * Lazy type makes getValue return Object, which is why every getter casts.
     */
    private static final Lazy flagIconMapLazy = LazyKt.lazy(SportIcons::createFlagIconMap);

    private static final Lazy filledIconsLazy = LazyKt.lazy(SportIcons::createFilledIconMap);

    private static final Lazy sportBannerIconsLazy = LazyKt.lazy(SportIcons::createSportBannerIconMap);

    private static final Lazy lightModeIconsLazy = LazyKt.lazy(SportIcons::createLightModeIconMap);

    private static final Lazy darkModeIconsLazy = LazyKt.lazy(SportIcons::createDarkModeIconMap);

    private static final Lazy outlinedIconsLazy = LazyKt.lazy(SportIcons::createOutlinedIconMap);

    /**
     * Unlike the other six, this Lazy holds a Map<Integer, Integer>, so getLeagueIconMap casts it
     * to Map instead of SparseIntArray.
     */
    private static final Lazy leagueIconsLazy = LazyKt.lazy(SportIcons::createLeagueIconMap);

    /**
     * Live icon based on icon type.
     */
    public static int getLiveIcon() {
        // The icon type is read from AppConfigHolder on every call, so a configuration change
        // shows on the next call. Any enum value without a case here throws
        // NoWhenBranchMatchedException.
        switch (AppConfigHolder.getInstance().getIconType()) {
            case Outlined:
                return R.drawable.ic_sport_live_outlined;
            case Filled:
                return R.drawable.ic_sport_live_filled;
            case Colored:
                return R.drawable.ic_sport_live_colored;
            case OutLinedMix:
                return R.drawable.ic_sport_live_outlined;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the same drawable as getLiveIcon for every icon type; Outlined and OutLinedMix both
     * give the outlined live icon.
     */
    public static int getLiveBadgeIcon() {
        switch (AppConfigHolder.getInstance().getIconType()) {
            case Outlined:
                return R.drawable.ic_sport_live_outlined;
            case Filled:
                return R.drawable.ic_sport_live_filled;
            case Colored:
                return R.drawable.ic_sport_live_colored;
            case OutLinedMix:
                return R.drawable.ic_sport_live_outlined;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only Colored has its own drawable. Outlined, Filled and OutLinedMix all return the outlined
     * top-matches icon.
     */
    public static int getTopMatchesIcon() {
        switch (AppConfigHolder.getInstance().getIconType()) {
            case Outlined:
                return R.drawable.ic_top_matches_outlined;
            case Filled:
                return R.drawable.ic_top_matches_outlined;
            case Colored:
                return R.drawable.ic_top_matches_colored;
            case OutLinedMix:
                return R.drawable.ic_top_matches_outlined;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns 0 for every icon type except Colored, because OutLinedMix and any other value reach
     * the default label grouped with Outlined and Filled. Unlike the live getters, this one never
     * throws. Zero is not a valid resource ID, so callers need to check for it before using the
     * result as a drawable.
     */
    public static int getTortaTraIcon() {
        switch (AppConfigHolder.getInstance().getIconType()) {
            case Outlined:
            case Filled:
            default:
                return 0;
            case Colored:
                return R.drawable.ic_super_promostion_widget_icon;
        }
    }

    /**
     * Each create method is the initializer of one Lazy field and returns a new table. The Lazy
     * makes sure each method runs at most once.
     */
    @NonNull
    private static SportBannerIconMap createSportBannerIconMap() {
        return new SportBannerIconMap();
    }

    @NonNull
    private static DarkModeIconMap createDarkModeIconMap() {
        return new DarkModeIconMap();
    }

    @NonNull
    private static LightModeIconMap createLightModeIconMap() {
        return new LightModeIconMap();
    }

    @NonNull
    private static FilledIconMap createFilledIconMap() {
        return new FilledIconMap();
    }

    @NonNull
    private static OutlinedIconMap createOutlinedIconMap() {
        return new OutlinedIconMap();
    }

    @NonNull
    private static FlagIconMap createFlagIconMap() {
        return new FlagIconMap();
    }

    @NonNull
    private static Map<Integer, Integer> createLeagueIconMap() {
        // This is a read-only Map built by mapOf from 25 pairs with distinct league-ID keys, so no
        // pair overwrites another. Keys are boxed Integers, unlike the int keys of the
        // SparseIntArray tables. League 5132 uses the same drawable that FlagIconMap stores for
        // flag 5132.
        return MapsKt.mapOf(
                TuplesKt.to(4230, R.drawable.ic_europe_league),
                TuplesKt.to(32050, R.drawable.ic_conference_league),
                TuplesKt.to(4605, R.drawable.ic_efl_cup),
                TuplesKt.to(4485, R.drawable.ic_premier_league),
                TuplesKt.to(4486, R.drawable.ic_la_liga),
                TuplesKt.to(4610, R.drawable.ic_ligue_1),
                TuplesKt.to(4484, R.drawable.ic_serie_a),
                TuplesKt.to(4261, R.drawable.ic_bundesliga),
                TuplesKt.to(998, R.drawable.ic_nba),
                TuplesKt.to(1379, R.drawable.ic_euroleague),
                TuplesKt.to(2439, R.drawable.ic_khl),
                TuplesKt.to(2903, R.drawable.ic_nhl),
                TuplesKt.to(5948, R.drawable.ic_ufc),
                TuplesKt.to(4584, R.drawable.ic_champions_league),
                TuplesKt.to(1546, R.drawable.ic_australian_open),
                TuplesKt.to(21387, R.drawable.ic_us_open),
                TuplesKt.to(20912, R.drawable.ic_wimbledon),
                TuplesKt.to(1818, R.drawable.ic_roland_garros),
                TuplesKt.to(4920, R.drawable.ic_romania),
                TuplesKt.to(5132, R.drawable.ic_flag_5132),
                TuplesKt.to(27182, R.drawable.ic_league_ncaa),
                TuplesKt.to(42659, R.drawable.ic_mexico_league),
                TuplesKt.to(16776, R.drawable.ic_nfl_league),
                TuplesKt.to(22825, R.drawable.ic_mlb_league),
                TuplesKt.to(35378, R.drawable.ic_formula_league)
        );
    }

    @NonNull
    private SparseIntArray getFlagIconMap() {
        // This is an instance method, so static callers go through INSTANCE. The first call builds
        // FlagIconMap.
        return (SparseIntArray) flagIconMapLazy.getValue();
    }

    @DrawableRes
    public static int getFlagIcon(@Nullable Integer flagId) {
        // The null check must come before the lookup, because passing a null Integer to
        // SparseIntArray.get would unbox it and throw a NullPointerException.
        if (flagId == null) {
            return defaultFlagIcon;
        }

        @DrawableRes
        int iconId = SportIcons.INSTANCE.getFlagIconMap().get(flagId, -1);
        // A stored 0 is treated like an absent key and also leads to the default flag.
        if (iconId != -1 && iconId != 0) {
            return iconId;
        }
        return defaultFlagIcon;
    }

    @DrawableRes
    private int getDefaultSportIcon() {
        // The default is the drawable numbered 82 in the style's set. It reads getSportIconType,
        // not the getIconType used by the live and top-matches getters, so the two settings can
        // differ. OutLinedMix falls back to the outlined 82 even when the lookup used a colourful
        // map.
        switch (AppConfigHolder.getInstance().getSportIconType()) {
            case Outlined:
                return R.drawable.sport_icon_outlined_82;
            case Filled:
                return R.drawable.sport_icon_filled_82;
            case Colored:
                return R.drawable.sport_icon_colorful_darkmode82;
            case OutLinedMix:
                return R.drawable.sport_icon_outlined_82;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @DrawableRes
    public static int getJackpotBackground(final int level) {
        // The Metal material short-circuits everything: one background serves every level and both
        // themes.
        if (AppConfigHolder.getInstance().getMaterialType() == MaterialType.Metal) {
            return R.drawable.sport_jackpot_pager_new_bg;
        }

        // A dark theme selects the drawables with the _light suffix; otherwise the unsuffixed set
        // is used.
        if (ThemeWrapper.isDarkMode()) {
            switch (level) {
                // The default label shares case 1, so any level other than 2, 3 or 4, such as 0,
                // -1 or 7, gets the level-1 background.
                default:
                case 1:
                    return R.drawable.ic_jackpot_lvl_1_bg_light;
                case 2:
                    return R.drawable.ic_jackpot_lvl_2_bg_light;
                case 3:
                    return R.drawable.ic_jackpot_lvl_3_bg_light;
                case 4:
                    return R.drawable.ic_jackpot_lvl_4_bg_light;
            }
        } else {
            switch (level) {
                default:
                case 1:
                    return R.drawable.ic_jackpot_lvl_1_bg;
                case 2:
                    return R.drawable.ic_jackpot_lvl_2_bg;
                case 3:
                    return R.drawable.ic_jackpot_lvl_3_bg;
                case 4:
                    return R.drawable.ic_jackpot_lvl_4_bg;
            }
        }
    }

    @DrawableRes
    public static int getJackpotIcon(final int level) {
        // Here too the default label shares case 1, so an out-of-range level such as 5 returns the
        // level-1 icon. Within each level, the Diamond material selects the lv_ drawables and
        // every other material selects the lvl_ drawables.
        switch (level) {
            default:
            case 1:
                if (AppConfigHolder.getInstance().getMaterialType() == MaterialType.Diamond) {
                    return R.drawable.ic_jackpot_lv_1;
                } else {
                    return R.drawable.ic_jackpot_lvl_1;
                }
            case 2:
                if (AppConfigHolder.getInstance().getMaterialType() == MaterialType.Diamond) {
                    return R.drawable.ic_jackpot_lv_2;
                } else {
                    return R.drawable.ic_jackpot_lvl_2;
                }
            case 3:
                if (AppConfigHolder.getInstance().getMaterialType() == MaterialType.Diamond) {
                    return R.drawable.ic_jackpot_lv_3;
                } else {
                    return R.drawable.ic_jackpot_lvl_3;
                }
            case 4:
                if (AppConfigHolder.getInstance().getMaterialType() == MaterialType.Diamond) {
                    return R.drawable.ic_jackpot_lv_4;
                } else {
                    return R.drawable.ic_jackpot_lvl_4;
                }
        }
    }


    @NonNull
    @SuppressWarnings("unchecked")
    private Map<Integer, Integer> getLeagueIconMap() {
        // The unchecked cast holds because leagueIconsLazy's only initializer is
        // createLeagueIconMap, which returns Map<Integer, Integer>.
        return (Map<Integer, Integer>) leagueIconsLazy.getValue();
    }

    @Nullable
    @DrawableRes
    public static Integer getLeagueIcon(int leagueId) {
        // leagueId is boxed for Map.get, and an unknown league returns null with no default. For
        // example, 998 gives ic_nba and 999 gives null.
        return INSTANCE.getLeagueIconMap().get(leagueId);
    }

    public static int getHomeExpertIcon() {
        // Only Colored returns a drawable. Outlined, Filled, OutLinedMix and any other value
        // return 0, and this getter never throws.
        switch (AppConfigHolder.getInstance().getIconType()) {
            case Outlined:
            case Filled:
            default:
                return 0;
            case Colored:
                return R.drawable.ic_home_expert_widget;
        }
    }

    @DrawableRes
    public static int getSportIcon(@Nullable final Integer sportId) {
        // useLightMode is always false here, so under OutLinedMix this reads the outlined map and
        // never the light-mode one.
        return resolveSportIcon(sportId, false);
    }

    /**
     * The sport's banner drawable; null or an ID that SportBannerIconMap lacks gives the default
     * banner.
     */
    @DrawableRes
    public static int getSportBannerIcon(@Nullable final Integer sportId) {
        if (sportId == null) return defaultSportBannerIcon;
        // The lookup is independent of icon type and theme. For example, 44 gives
        // ic_sport_banner_44, while 116 gives the default ic_sport_banner_119.
        return ((SparseIntArray) sportBannerIconsLazy.getValue()).get(sportId, defaultSportBannerIcon);
    }

    /**
     * resolveSportIcon without the light mode: the same as getSportIcon.
     */
    @DrawableRes
    public static int resolveSportIcon(@Nullable final Integer sportId) {
        // This call reaches the two-argument overload through getSportIcon with useLightMode
        // false, so the two resolveSportIcon overloads do not call each other in a loop.
        return getSportIcon(sportId);
    }

    @DrawableRes
    public static int resolveSportIcon(@Nullable final Integer sportId, boolean useLightMode) {
        // A null ID goes straight to the default. A non-null ID is unboxed into the SparseIntArray
        // get calls below.
        if (sportId != null) {
            int iconId;
            // Colored always reads the dark-mode map, whatever useLightMode or the theme says.
            // useLightMode matters only for OutLinedMix.
            switch (AppConfigHolder.getInstance().getSportIconType()) {
                case Outlined:
                    iconId = INSTANCE.getOutlinedIcons().get(sportId, -1);
                    break;
                case Filled:
                    iconId = INSTANCE.getFilledIcons().get(sportId, -1);
                    break;
                case Colored:
                    iconId = INSTANCE.getDarkModeIcons().get(sportId, -1);
                    break;
                case OutLinedMix:
                    if (useLightMode) {
                        iconId = INSTANCE.getLightModeIcons().get(sportId, -1);
                    } else {
                        iconId = INSTANCE.getOutlinedIcons().get(sportId, -1);
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Only -1 triggers the default. For example, with the Filled type, sport 63 gives -1
            // and then sport_icon_filled_82, while with Outlined, sport 44 gives
            // sport_icon_outlined_74.
            if (iconId == -1) {
                iconId = INSTANCE.getDefaultSportIcon();
            }
            return iconId;
        } else {
            return INSTANCE.getDefaultSportIcon();
        }
    }

    @DrawableRes
    public static int getSportIconForTheme(@Nullable final Integer sportId) {
        if (sportId == null) {
            return INSTANCE.getDefaultSportIcon();
        }

        int iconId;
        switch (AppConfigHolder.getInstance().getSportIconType()) {
            case Outlined:
                iconId = INSTANCE.getOutlinedIcons().get(sportId, -1);
                break;
            case Filled:
                iconId = INSTANCE.getFilledIcons().get(sportId, -1);
                break;
            case Colored:
                iconId = INSTANCE.getDarkModeIcons().get(sportId, -1);
                break;
            case OutLinedMix:
                // The theme is checked on every call, so the result follows a theme switch without
                // any cache reset.
                if (ThemeWrapper.isDarkMode()) {
                    iconId = INSTANCE.getDarkModeIcons().get(sportId, -1);
                } else {
                    iconId = INSTANCE.getLightModeIcons().get(sportId, -1);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // For OutLinedMix, an ID absent from the colourful map still falls back to
        // sport_icon_outlined_82, not to a colourful drawable.
        if (iconId == -1) {
            iconId = INSTANCE.getDefaultSportIcon();
        }
        return iconId;
    }

    @NonNull
    private SparseIntArray getDarkModeIcons() {
        // Each of these private getters builds its table on the first call. Static methods reach
        // them through INSTANCE.
        return (SparseIntArray) darkModeIconsLazy.getValue();
    }

    @NonNull
    private SparseIntArray getLightModeIcons() {
        return (SparseIntArray) lightModeIconsLazy.getValue();
    }

    @NonNull
    private SparseIntArray getFilledIcons() {
        return (SparseIntArray) filledIconsLazy.getValue();
    }

    @NonNull
    private SparseIntArray getOutlinedIcons() {
        return (SparseIntArray) outlinedIconsLazy.getValue();
    }

    /**
     * Returns the flag icon resource ID for a given flag ID.
     * <p>
     * Handles special flag override mappings if available.
     *
     * @param flagId The flag ID.
     */
    public int getFlagIconById(final int flagId) {
        // Zero is caught before both tables and returns ic_flag_default, a different drawable from
        // getFlagIcon's fallback. getFlagIconById(0) gives ic_flag_default, whereas getFlagIcon(0)
        // finds no key 0 and returns ic_flag_75.
        if (flagId == 0) {
            return R.drawable.ic_flag_default;
        }

        // Overrides take priority. For example, 164 returns ic_flag_183 here, although FlagIconMap
        // holds ic_flag_164.
        final int iconId = flagIconOverrides.get(flagId, -1);
        if (iconId != -1 && iconId != 0) {
            return iconId;
        }

        // flagId is boxed into a non-null Integer, so getFlagIcon's null branch is never taken
        // from here. For example, 76 has no override and no FlagIconMap entry, so it ends at
        // ic_flag_75.
        return getFlagIcon(flagId);
    }

    /**
     * The constructor is private, so INSTANCE is the only object. It exists so static methods can
     * call the private instance getters.
     */
    private SportIcons() {
        /* No-op */
    }

    /**
     * Static fields initialize in textual order, so INSTANCE is assigned after all the Lazy fields
     * and the override table. None of the initializers above it refer to INSTANCE.
     */
    public static final SportIcons INSTANCE = new SportIcons();

    /**
     * As a static final int initialized with a literal, this is a compile-time constant that Java
     * inlines into every class using it, so changing it requires recompiling those classes.
     */
    public static final int MAX_VISIBLE_ITEMS = 8;
}
