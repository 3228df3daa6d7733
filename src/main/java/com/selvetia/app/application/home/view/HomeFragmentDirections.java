/*
 * Collects the navigation directions out of the home screen. Static factories return NavDirections
 * objects that each pair an action id from R with the arguments the destination needs. The two
 * destinations without arguments use ActionOnlyNavDirections. The others are nested classes that
 * keep their arguments in a private map, reject null required strings when built, and copy the map
 * into a fresh Bundle in getArguments. Required arguments come in through the factory and optional
 * ones through chaining setters, while equals and hashCode depend on key presence, values and the
 * action id.
 */
package com.selvetia.app.application.home.view;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Being abstract, this type cannot be instantiated itself; callers use only its static factories.
 */
public abstract class HomeFragmentDirections {

    /**
     * title must be non-null, or the constructor throws IllegalArgumentException. sportId and type
     * are primitives, so they are always stored.
     */
    public static ActionHomeToSeeAllFragment actionHomeToSeeAllFragment(int sportId, int type,
                                                                        String title) {
        return new ActionHomeToSeeAllFragment(sportId, type, title);
    }

    /**
     * No arguments travel with this action, so an ActionOnlyNavDirections carrying just the action
     * id is returned.
     */
    public static NavDirections actionHomeToSearchMatches() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_search_to_matches);
    }

    /**
     * Both keys are required. The gid is checked first, so when both are null the exception
     * message names sport_gid_key.
     */
    public static ActionHomeToSportChampionship actionHomeToSportChampionship(
            String sportGidKey, String sportNameKey, boolean isFromHome) {
        return new ActionHomeToSportChampionship(sportGidKey, sportNameKey, isFromHome);
    }

    /**
     * tournamentGid is checked before tournamentName, so with both null the error names
     * tournamentGid.
     */
    public static ActionHomeToSportMatchesGraph actionHomeToSportMatchesGraph(
            String tournamentGid, String tournamentName) {
        return new ActionHomeToSportMatchesGraph(tournamentGid, tournamentName);
    }

    public static NavDirections actionHomeToFavorites() {
        return new ActionOnlyNavDirections(R.id.action_to_favoritesFragment);
    }

    /**
     * matchId is required. selectPellaDex can be chained on afterwards with setSelectPellaDex.
     */
    public static ActionHomeToMatchDetail actionHomeToMatchDetail(int matchId) {
        return new ActionHomeToMatchDetail(matchId);
    }

    /**
     * Starts with no arguments. Every value is optional, and getArguments sends a default for each
     * one that was not set.
     */
    public static ActionSportHomeToSportMatches actionHomeToSportMatches() {
        return new ActionSportHomeToSportMatches();
    }

    public static class ActionHomeToSeeAllFragment implements NavDirections {

        /**
         * The constructor either stores all three keys or throws, and no setter exists, so every
         * built instance has sportId, type and title present.
         */
        private final HashMap argumentMap = new HashMap();

        /**
         * sportId and type go into the map before title is checked. A null title still throws, so
         * no half-filled instance escapes.
         */
        private ActionHomeToSeeAllFragment(int sportId, int type, String title) {
            this.argumentMap.put("sportId", Integer.valueOf(sportId));
            this.argumentMap.put("type", Integer.valueOf(type));
            if (title != null) {
                this.argumentMap.put("title", title);
                return;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call, unboxing the ints and copying entries under the
            // same keys the map uses.
            Bundle __result = new Bundle();
            if (this.argumentMap.containsKey("sportId")) {
                __result.putInt("sportId", ((Integer) this.argumentMap.get("sportId")).intValue());
            }
            if (this.argumentMap.containsKey("type")) {
                __result.putInt("type", ((Integer) this.argumentMap.get("type")).intValue());
            }
            if (this.argumentMap.containsKey("title")) {
                __result.putString("title", (String) this.argumentMap.get("title"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_seeAllFragment;
        }

        public int getSportId() {
            return ((Integer) this.argumentMap.get("sportId")).intValue();
        }

        public int getType() {
            return ((Integer) this.argumentMap.get("type")).intValue();
        }

        public String getTitle() {
            return (String) this.argumentMap.get("title");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionHomeToSeeAllFragment that = (ActionHomeToSeeAllFragment) object;
            // Checks presence and value per argument in declaration order: the ints with != and
            // then title's presence. title's value and the action id are compared below.
            if (this.argumentMap.containsKey("sportId") != that.argumentMap.containsKey("sportId") || getSportId() != that.getSportId() || this.argumentMap.containsKey("type") != that.argumentMap.containsKey("type") || getType() != that.getType() || this.argumentMap.containsKey("title") != that.argumentMap.containsKey("title")) {
                return false;
            }
            // Null-safe string comparison: two null titles count as equal, and a null against a
            // non-null title does not.
            if (getTitle() != null) {
                if (!getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if (that.getTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For sportId 1, type 2 and title "a" (hash 97): (1+31)*31 = 992, plus 2 is 994, times
            // 31 is 30814, plus 97 is 30911, times 31 is 958241, and then the action id is added.
            return ((((((getSportId() + 31) * 31) + getType()) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // The label reads ActionHomeFragmentToSeeAllFragment rather than the class name, so
            // log searches need that text.
            return "ActionHomeFragmentToSeeAllFragment(actionId=" + getActionId() + "){sportId=" + getSportId() + ", type=" + getType() + ", title=" + getTitle() + "}";
        }
    }

    /**
     * Carries two required strings and a boolean under snake_case keys. The destination must read
     * exactly these keys.
     */
    public static class ActionHomeToSportChampionship implements NavDirections {

        private final HashMap argumentMap = new HashMap();

        /**
         * is_from_home is stored only after both strings pass their null checks. On success all
         * three keys are present.
         */
        private ActionHomeToSportChampionship(String sportGidKey, String sportNameKey, boolean isFromHome) {
            if (sportGidKey != null) {
                this.argumentMap.put("sport_gid_key", sportGidKey);
                if (sportNameKey != null) {
                    this.argumentMap.put("sport_name_key", sportNameKey);
                    this.argumentMap.put("is_from_home", Boolean.valueOf(isFromHome));
                    return;
                }
                throw new IllegalArgumentException("Argument \"sport_name_key\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"sport_gid_key\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.argumentMap.containsKey("sport_gid_key")) {
                __result.putString("sport_gid_key", (String) this.argumentMap.get("sport_gid_key"));
            }
            if (this.argumentMap.containsKey("sport_name_key")) {
                __result.putString("sport_name_key", (String) this.argumentMap.get("sport_name_key"));
            }
            // Because the constructor always stores is_from_home, this branch always finds it. No
            // default is written for a missing key.
            if (this.argumentMap.containsKey("is_from_home")) {
                __result.putBoolean("is_from_home", ((Boolean) this.argumentMap.get("is_from_home")).booleanValue());
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_sport_championship;
        }

        public String getSportGidKey() {
            return (String) this.argumentMap.get("sport_gid_key");
        }

        public String getSportNameKey() {
            return (String) this.argumentMap.get("sport_name_key");
        }

        public boolean getIsFromHome() {
            return ((Boolean) this.argumentMap.get("is_from_home")).booleanValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionHomeToSportChampionship that = (ActionHomeToSportChampionship) object;
            // For each string, presence is compared first and then the value null-safely. The
            // boolean and the action id come last.
            if (this.argumentMap.containsKey("sport_gid_key") != that.argumentMap.containsKey("sport_gid_key")) {
                return false;
            }
            if (getSportGidKey() != null) {
                if (!getSportGidKey().equals(that.getSportGidKey())) {
                    return false;
                }
            } else if (that.getSportGidKey() != null) {
                return false;
            }
            if (this.argumentMap.containsKey("sport_name_key") != that.argumentMap.containsKey("sport_name_key")) {
                return false;
            }
            if (getSportNameKey() != null) {
                if (!getSportNameKey().equals(that.getSportNameKey())) {
                    return false;
                }
            } else if (that.getSportNameKey() != null) {
                return false;
            }
            if (this.argumentMap.containsKey("is_from_home") != that.argumentMap.containsKey("is_from_home") || getIsFromHome() != that.getIsFromHome() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same 31-based chaining as the other classes, with a null string contributing 0 and
            // the boolean contributing 1 or 0.
            return (((((((getSportGidKey() != null ? getSportGidKey().hashCode() : 0) + 31) * 31) + (getSportNameKey() != null ? getSportNameKey().hashCode() : 0)) * 31) + (getIsFromHome() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToSportChampionship(actionId=" + getActionId() + "){sportGidKey=" + getSportGidKey() + ", sportNameKey=" + getSportNameKey() + ", isFromHome=" + getIsFromHome() + "}";
        }
    }

    /**
     * Both tournament strings are required at construction, and no setter exists, so an instance
     * never changes after the factory returns.
     */
    public static class ActionHomeToSportMatchesGraph implements NavDirections {

        private final HashMap argumentMap = new HashMap();

        private ActionHomeToSportMatchesGraph(String tournamentGid, String tournamentName) {
            if (tournamentGid != null) {
                this.argumentMap.put("tournamentGid", tournamentGid);
                if (tournamentName != null) {
                    this.argumentMap.put("tournamentName", tournamentName);
                    return;
                }
                throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Copies both strings when present. The constructor guarantees they are, so the Bundle
            // always has both keys.
            if (this.argumentMap.containsKey("tournamentGid")) {
                __result.putString("tournamentGid", (String) this.argumentMap.get("tournamentGid"));
            }
            if (this.argumentMap.containsKey("tournamentName")) {
                __result.putString("tournamentName", (String) this.argumentMap.get("tournamentName"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_sport_matches_graph;
        }

        public String getTournamentGid() {
            return (String) this.argumentMap.get("tournamentGid");
        }

        public String getTournamentName() {
            return (String) this.argumentMap.get("tournamentName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionHomeToSportMatchesGraph that = (ActionHomeToSportMatchesGraph) object;
            // Presence is checked before each value, and the action id last. Strings are compared
            // with equals after a null guard.
            if (this.argumentMap.containsKey("tournamentGid") != that.argumentMap.containsKey("tournamentGid")) {
                return false;
            }
            if (getTournamentGid() != null) {
                if (!getTournamentGid().equals(that.getTournamentGid())) {
                    return false;
                }
            } else if (that.getTournamentGid() != null) {
                return false;
            }
            if (this.argumentMap.containsKey("tournamentName") != that.argumentMap.containsKey("tournamentName")) {
                return false;
            }
            if (getTournamentName() != null) {
                if (!getTournamentName().equals(that.getTournamentName())) {
                    return false;
                }
            } else if (that.getTournamentName() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For tournamentGid "1" (hash 49) and tournamentName "b" (hash 98): (49+31)*31 = 2480,
            // plus 98 is 2578, times 31 is 79918, and then the action id is added.
            return (((((getTournamentGid() != null ? getTournamentGid().hashCode() : 0) + 31) * 31) + (getTournamentName() != null ? getTournamentName().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToSportMatchesGraph(actionId=" + getActionId() + "){tournamentGid=" + getTournamentGid() + ", tournamentName=" + getTournamentName() + "}";
        }
    }

    /**
     * Holds the same arguments as the see-all version but uses a different action id. Since equals
     * also requires the same class, a home and a see-all direction are never equal.
     */
    public static class ActionHomeToMatchDetail implements NavDirections {

        private final HashMap argumentMap = new HashMap();

        private ActionHomeToMatchDetail(int matchId) {
            this.argumentMap.put("matchId", Integer.valueOf(matchId));
        }

        /**
         * Chaining setter for the optional flag. Repeated calls overwrite the earlier value.
         */
        public ActionHomeToMatchDetail setSelectPellaDex(boolean selectPellaDex) {
            this.argumentMap.put("selectPellaDex", Boolean.valueOf(selectPellaDex));
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.argumentMap.containsKey("matchId")) {
                __result.putInt("matchId", ((Integer) this.argumentMap.get("matchId")).intValue());
            }
            // An unset selectPellaDex is sent as false, but the map keeps no entry, so equals
            // treats unset and false as different.
            if (this.argumentMap.containsKey("selectPellaDex")) {
                __result.putBoolean("selectPellaDex", ((Boolean) this.argumentMap.get("selectPellaDex")).booleanValue());
            } else {
                __result.putBoolean("selectPellaDex", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_matchDetail;
        }

        public int getMatchId() {
            return ((Integer) this.argumentMap.get("matchId")).intValue();
        }

        public boolean getSelectPellaDex() {
            // Reads the map with no default, unlike getArguments, so it expects setSelectPellaDex
            // to have been called.
            return ((Boolean) this.argumentMap.get("selectPellaDex")).booleanValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionHomeToMatchDetail that = (ActionHomeToMatchDetail) object;
            // Presence and value for matchId, then for selectPellaDex, then the action id. Any
            // mismatch returns false at once.
            if (this.argumentMap.containsKey("matchId") != that.argumentMap.containsKey("matchId") || getMatchId() != that.getMatchId() || this.argumentMap.containsKey("selectPellaDex") != that.argumentMap.containsKey("selectPellaDex") || getSelectPellaDex() != that.getSelectPellaDex() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as the see-all class. For matchId 5 and flag true the value before
            // adding the action id is 34627.
            return ((((getMatchId() + 31) * 31) + (getSelectPellaDex() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToMatchDetail(actionId=" + getActionId() + "){matchId=" + getMatchId() + ", selectPellaDex=" + getSelectPellaDex() + "}";
        }
    }

    /**
     * Every argument is optional and set through a null-rejecting setter. getArguments fills
     * defaults for the ones left unset.
     */
    public static class ActionSportHomeToSportMatches implements NavDirections {

        private final HashMap argumentMap = new HashMap();

        private ActionSportHomeToSportMatches() {
        }

        /**
         * Throws IllegalArgumentException on null and otherwise returns this for chaining, for
         * example actionHomeToSportMatches().setSportId("3").setTournamentGid("7").
         */
        public ActionSportHomeToSportMatches setSportId(String sportId) {
            if (sportId != null) {
                this.argumentMap.put("sportId", sportId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.");
        }

        public ActionSportHomeToSportMatches setTournamentGid(String tournamentGid) {
            if (tournamentGid != null) {
                this.argumentMap.put("tournamentGid", tournamentGid);
                return this;
            }
            throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
        }

        public ActionSportHomeToSportMatches setTournamentName(String tournamentName) {
            if (tournamentName != null) {
                this.argumentMap.put("tournamentName", tournamentName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            // Unset strings fall back to the literals below, so the Bundle always carries all four
            // keys whatever was set.
            Bundle __result = new Bundle();
            if (this.argumentMap.containsKey("sportId")) {
                __result.putString("sportId", (String) this.argumentMap.get("sportId"));
            } else {
                __result.putString("sportId", "-1");
            }
            if (this.argumentMap.containsKey("tournamentGid")) {
                __result.putString("tournamentGid", (String) this.argumentMap.get("tournamentGid"));
            } else {
                __result.putString("tournamentGid", "-1");
            }
            if (this.argumentMap.containsKey("tournamentName")) {
                __result.putString("tournamentName", (String) this.argumentMap.get("tournamentName"));
            } else {
                __result.putString("tournamentName", "");
            }
            // No method in this class puts isFromChequeRedact, so this key is always sent with the
            // false default.
            if (this.argumentMap.containsKey("isFromChequeRedact")) {
                __result.putBoolean("isFromChequeRedact", ((Boolean) this.argumentMap.get("isFromChequeRedact")).booleanValue());
            } else {
                __result.putBoolean("isFromChequeRedact", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.sport_home_to_sport_matches;
        }

        /**
         * Returns null when setSportId was never called, not the "-1" that getArguments sends.
         */
        public String getSportId() {
            return (String) this.argumentMap.get("sportId");
        }

        public String getTournamentGid() {
            return (String) this.argumentMap.get("tournamentGid");
        }

        public String getTournamentName() {
            return (String) this.argumentMap.get("tournamentName");
        }

        public boolean getIsFromChequeRedact() {
            return ((Boolean) this.argumentMap.get("isFromChequeRedact")).booleanValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSportHomeToSportMatches that = (ActionSportHomeToSportMatches) object;
            // Presence is compared before value. An object built with setSportId("-1") and one
            // with no sportId send identical Bundles, yet equals returns false at this first
            // check.
            if (this.argumentMap.containsKey("sportId") != that.argumentMap.containsKey("sportId")) {
                return false;
            }
            if (getSportId() != null) {
                if (!getSportId().equals(that.getSportId())) {
                    return false;
                }
            } else if (that.getSportId() != null) {
                return false;
            }
            if (this.argumentMap.containsKey("tournamentGid") != that.argumentMap.containsKey("tournamentGid")) {
                return false;
            }
            if (getTournamentGid() != null) {
                if (!getTournamentGid().equals(that.getTournamentGid())) {
                    return false;
                }
            } else if (that.getTournamentGid() != null) {
                return false;
            }
            if (this.argumentMap.containsKey("tournamentName") != that.argumentMap.containsKey("tournamentName")) {
                return false;
            }
            if (getTournamentName() != null) {
                if (!getTournamentName().equals(that.getTournamentName())) {
                    return false;
                }
            } else if (that.getTournamentName() != null) {
                return false;
            }
            if (this.argumentMap.containsKey("isFromChequeRedact") != that.argumentMap.containsKey("isFromChequeRedact") || getIsFromChequeRedact() != that.getIsFromChequeRedact() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Extends the same 31-based chain over four fields plus the action id. Null strings
            // add 0 and the boolean adds 1 or 0.
            return (((((((((getSportId() != null ? getSportId().hashCode() : 0) + 31) * 31) + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0)) * 31) + (getTournamentName() != null ? getTournamentName().hashCode() : 0)) * 31) + (getIsFromChequeRedact() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // The label is SportHomeToSportMatches, which differs from the class name.
            return "SportHomeToSportMatches(actionId=" + getActionId() + "){sportId=" + getSportId() + ", tournamentGid=" + getTournamentGid() + ", tournamentName=" + getTournamentName() + ", isFromChequeRedact=" + getIsFromChequeRedact() + "}";
        }
    }
}
