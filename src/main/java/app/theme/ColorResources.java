/*
 * Declares a flat set of public static final int constants that callers reference by name;
 * SportColorMap, for one, reads the sport_ entries. Each is a compile-time constant, so the Java
 * compiler copies its value into every class that uses it, and a changed value reaches those
 * classes only after they are recompiled too. The class is abstract and has no methods or instance
 * fields, so these names are its whole content.
 */
package app.theme;

public abstract class ColorResources {
   /**
    * Each value here is larger than the one declared before it, so no two names in this class
    * share a value; a new entry needs a value distinct from all of these to keep that true.
    */
   public static final int activeOddMain = 2131099675;
   public static final int activeTabNeutral = 2131099676;
   public static final int background = 2131099681;
   public static final int bet_builder_boost_color = 2131099686;
   public static final int black = 2131099689;
   public static final int blue = 2131099690;
   public static final int body10 = 2131099691;
   public static final int body15 = 2131099692;
   public static final int body18 = 2131099693;
   public static final int body3 = 2131099694;
   public static final int boost = 2131099695;
   public static final int bottomNavSelected = 2131099696;
   public static final int bottomNavSelectedIcon = 2131099697;
   public static final int bottomNavigation = 2131099698;
   public static final int button = 2131099710;
   public static final int cashoutConfirmButtonColor = 2131099720;
   /**
    * The casino-prefixed entries sit beside unprefixed entries with similar names, such as
    * background and primary, and hold different values, so picking one name over the other changes
    * which constant a caller gets.
    */
   public static final int casinoBackground = 2131099722;
   public static final int casinoOnBackground = 2131099723;
   public static final int casinoOnPrimary = 2131099724;
   public static final int casinoPrimary = 2131099725;
   public static final int casinoSecondary = 2131099726;
   public static final int dark1 = 2131099742;
   public static final int dark2 = 2131099743;
   public static final int dark3 = 2131099744;
   public static final int dark4 = 2131099745;
   public static final int depositButtonBackgroundColor = 2131099747;
   public static final int depositButtonOnColor = 2131099748;
   public static final int error = 2131099797;
   public static final int eventMain = 2131099803;
   public static final int eventMain10 = 2131099804;
   public static final int eventMain15 = 2131099805;
   public static final int eventMain3 = 2131099806;
   public static final int filters10 = 2131099812;
   public static final int filtersMain = 2131099813;
   public static final int headerMain = 2131099818;
   public static final int headerMain10 = 2131099819;
   public static final int inputMain = 2131099828;
   public static final int inputMain3 = 2131099829;
   public static final int its_me_color = 2131099836;
   public static final int jackpotOnBackground = 2131099837;
   public static final int light1 = 2131099841;
   public static final int light2 = 2131099842;
   public static final int light3 = 2131099843;
   public static final int linkButton = 2131099845;
   public static final int liveScores = 2131099846;
   public static final int match_detail_default_text_color = 2131100286;
   public static final int match_detail_default_text_color_secondary = 2131100287;
   public static final int match_detail_default_text_color_tertiary = 2131100288;
   public static final int match_detail_fixed_color = 2131100289;
   public static final int match_detail_fixed_color_alpha_69 = 2131100290;
   public static final int menuLevel1 = 2131100458;
   public static final int menuLevel2 = 2131100459;
   public static final int oddColor = 2131100525;
   public static final int oddMain = 2131100526;
   public static final int oddMain3 = 2131100527;
   public static final int odds_boost_color = 2131100531;
   public static final int onBackground = 2131100532;
   public static final int onTertiary = 2131100533;
   public static final int pending = 2131100535;
   public static final int placeBetButtonColor = 2131100536;
   public static final int placeBetButtonTextColor = 2131100537;
   public static final int popUpMain = 2131100538;
   public static final int primary = 2131100540;
   /**
    * Names here and CasinoTheme field names do not match word for word, e.g. CasinoTheme has
    * primaryButtonBackground while this class has primaryButtonBackgroundColor, so a search by
    * field name can miss the constant.
    */
   public static final int primaryButtonBackgroundColor = 2131100541;
   public static final int primaryButtonBorderColor = 2131100542;
   public static final int primaryButtonOnColor = 2131100543;
   public static final int secondary = 2131100565;
   public static final int secondary2 = 2131100566;
   public static final int secondaryButtonBackgroundColor = 2131100567;
   public static final int secondaryButtonBorderColor = 2131100568;
   public static final int secondaryButtonMain = 2131100569;
   public static final int secondaryButtonOnColor = 2131100570;
   public static final int single_boost_color = 2131100585;
   public static final int sportPrimaryButtonOnColor = 2131100587;
   public static final int sport_banner_background_fallback_color = 2131100588;
   /**
    * These sport_ entries are the five values SportColorMap can return, and sport_football also
    * serves as its fallback for ids it does not list.
    */
   public static final int sport_basketball = 2131100589;
   public static final int sport_football = 2131100592;
   public static final int sport_ice_hockey = 2131100593;
   public static final int sport_tennis = 2131100594;
   public static final int sport_volleyball = 2131100595;
   public static final int success = 2131100598;
   public static final int super_boost_color = 2131100599;
   public static final int tabBackground = 2131100606;
   public static final int tabSliderMain = 2131100607;
   public static final int topNavigation = 2131100617;
   public static final int tournament_winning_card_color = 2131100625;
   public static final int white = 2131100632;
}
