/*
 * Builds navigation directions for the favorites screens. Each static factory returns an object
 * that pairs a fixed action id from R.id with the arguments the destination needs. Each Action
 * class keeps its arguments in a private HashMap keyed by argument name. A private constructor
 * fills that map, and for match detail a chained setter can add to it. getArguments copies the map
 * into a new Bundle under the same keys, and equals, hashCode and toString all read the same map
 * plus the action id.
 */
package app.favorites.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Navigation actions used by the favorites screens.
 */
public abstract class FavoritesNavigation {

    /**
     * Only matchId is set here; selectPellaDex is added by calling setSelectPellaDex on the
     * returned object.
     */
    public static ActionToMatchDetail toMatchDetail(int matchId) {
        return new ActionToMatchDetail(matchId);
    }

    /**
     * Passes the four team values through unchanged. A null teamName makes the constructor throw
     * IllegalArgumentException, while logoId may be null.
     */
    public static ActionFavoritesFragmentToFavoriteTeamDetail toFavoriteTeamDetail(int competitorId, String teamName, int sportId, String logoId) {
        return new ActionFavoritesFragmentToFavoriteTeamDetail(competitorId, teamName, sportId, logoId);
    }

    /**
     * Carries no arguments: ActionOnlyNavDirections supplies only R.id.action_to_search and an
     * empty Bundle.
     */
    public static NavDirections toSearch() {
        return new ActionOnlyNavDirections(R.id.action_to_search);
    }

    public static ActionToSportMatches toSportMatches(@NonNull String tournamentGid, @NonNull String tournamentName, boolean isFromSearch) {
        return new ActionToSportMatches(tournamentGid, tournamentName, isFromSearch);
    }

    public static class ActionToSportMatches implements NavDirections {
        /**
         * Maps argument name to boxed value. The keys double as the Bundle keys that getArguments
         * writes, so renaming one here changes what the receiving screen gets.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The checks run in order, so when both strings are null the error names tournamentGid.
         * isFromSearch is stored only after both strings pass.
         */
        private ActionToSportMatches(@NonNull String tournamentGid, @NonNull String tournamentName, boolean isFromSearch) {
            if (tournamentGid == null) {
                throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("tournamentGid", tournamentGid);
                if (tournamentName == null) {
                    throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("tournamentName", tournamentName);
                    // The primitive is autoboxed to Boolean here, and isFromSearch and
                    // getArguments unbox it again.
                    this.arguments.put("isFromSearch", isFromSearch);
                }
            }
        }

        public int getActionId() {
            return R.id.action_to_sport_matches;
        }

        public boolean isFromSearch() {
            return (Boolean)this.arguments.get("isFromSearch");
        }

        public String getTournamentGid() {
            return (String)this.arguments.get("tournamentGid");
        }

        public String getTournamentName() {
            return (String)this.arguments.get("tournamentName");
        }

        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call. The constructor stores all three keys, so each
            // containsKey test is true and the Bundle always holds tournamentGid, tournamentName
            // and isFromSearch.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("tournamentGid")) {
                String tournamentGid = (String)this.arguments.get("tournamentGid");
                __outArguments.putString("tournamentGid", tournamentGid);
            }

            if (this.arguments.containsKey("tournamentName")) {
                String tournamentName = (String)this.arguments.get("tournamentName");
                __outArguments.putString("tournamentName", tournamentName);
            }

            if (this.arguments.containsKey("isFromSearch")) {
                boolean isFromSearch = (Boolean)this.arguments.get("isFromSearch");
                __outArguments.putBoolean("isFromSearch", isFromSearch);
            }

            return __outArguments;
        }

        /**
         * Two actions are equal only if they are the same class and agree, key by key, on whether
         * each key is present and on its value, and finally on the action id. Because of the
         * getClass test, a subclass never equals this class.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToSportMatches that = (ActionToSportMatches)object;
                if (this.arguments.containsKey("tournamentGid") != that.arguments.containsKey("tournamentGid")) {
                    return false;
                } else if (this.getTournamentGid() != null ? !this.getTournamentGid().equals(that.getTournamentGid()) : that.getTournamentGid() != null) {
                    return false;
                } else if (this.arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
                    return false;
                } else if (this.getTournamentName() != null ? !this.getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
                    return false;
                } else if (this.arguments.containsKey("isFromSearch") != that.arguments.containsKey("isFromSearch")) {
                    return false;
                } else if (this.isFromSearch() != that.isFromSearch()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Folds each field into the result with multiplier 31, in the same order that equals
            // checks them, so equal actions share a hash. Example: gid "a" (hash 97), name "b"
            // (98) and isFromSearch true give 31+97=128, then 31*128+98=4066, then
            // 31*4066+1=126047, then 31*126047=3907457 plus the action id. Overflow wraps in int
            // arithmetic.
            int result = 1;
            result = 31 * result + (this.getTournamentGid() != null ? this.getTournamentGid().hashCode() : 0);
            result = 31 * result + (this.getTournamentName() != null ? this.getTournamentName().hashCode() : 0);
            result = 31 * result + (this.isFromSearch() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Lists the action id, then all three arguments in constructor order.
         */
        public String toString() {
            return "ActionToSportMatches(actionId=" + this.getActionId() + "){tournamentGid=" + this.getTournamentGid() + ", tournamentName=" + this.getTournamentName() + ", isFromSearch=" + this.isFromSearch() + "}";
        }
    }

    /**
     * Directions to a team detail screen with competitorId, teamName, sportId and logoId. Of
     * these, only teamName must be non-null.
     */
    public static class ActionFavoritesFragmentToFavoriteTeamDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * competitorId is put into the map before teamName is checked, but the exception stops
         * construction, so the partly filled map is never reachable. logoId is stored even when
         * null, so its key is always present.
         */
        private ActionFavoritesFragmentToFavoriteTeamDetail(int competitorId, String teamName, int sportId, String logoId) {
            this.arguments.put("competitorId", competitorId);
            if (teamName == null) {
                throw new IllegalArgumentException("Argument \"teamName\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("teamName", teamName);
                this.arguments.put("sportId", sportId);
                this.arguments.put("logoId", logoId);
            }
        }

        public int getActionId() {
            return R.id.action_favoritesFragment_to_favoriteTeamDetail;
        }

        public int getCompetitorId() {
            // Unboxes the Integer the constructor stored. The key is always present.
            return (Integer)this.arguments.get("competitorId");
        }

        public String getTeamName() {
            return (String)this.arguments.get("teamName");
        }

        public int getSportId() {
            return (Integer)this.arguments.get("sportId");
        }

        /**
         * May return null, because the constructor accepts a null logoId.
         */
        public String getLogoId() {
            return (String)this.arguments.get("logoId");
        }

        /**
         * Checks each key for presence and then for value, in constructor order. Ints are compared
         * with == and strings null-safely, and the action id is checked last.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionFavoritesFragmentToFavoriteTeamDetail that = (ActionFavoritesFragmentToFavoriteTeamDetail)object;
                if (this.arguments.containsKey("competitorId") != that.arguments.containsKey("competitorId")) {
                    return false;
                } else if (this.getCompetitorId() != that.getCompetitorId()) {
                    return false;
                } else if (this.arguments.containsKey("teamName") != that.arguments.containsKey("teamName")) {
                    return false;
                } else if (this.getTeamName() != null ? !this.getTeamName().equals(that.getTeamName()) : that.getTeamName() != null) {
                    return false;
                } else if (this.arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
                    return false;
                } else if (this.getSportId() != that.getSportId()) {
                    return false;
                } else if (this.arguments.containsKey("logoId") != that.arguments.containsKey("logoId")) {
                    return false;
                } else if (this.getLogoId() != null ? this.getLogoId().equals(that.getLogoId()) : that.getLogoId() == null) {
                    return this.getActionId() == that.getActionId();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @NonNull
        public Bundle getArguments() {
            // Ints go in with putInt and strings with putString. A null logoId is written as a
            // present key with a null value, not left out.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("competitorId")) {
                int competitorId = (Integer)this.arguments.get("competitorId");
                __outArguments.putInt("competitorId", competitorId);
            }

            if (this.arguments.containsKey("teamName")) {
                String teamName = (String)this.arguments.get("teamName");
                __outArguments.putString("teamName", teamName);
            }

            if (this.arguments.containsKey("sportId")) {
                int sportId = (Integer)this.arguments.get("sportId");
                __outArguments.putInt("sportId", sportId);
            }

            if (this.arguments.containsKey("logoId")) {
                String logoId = (String)this.arguments.get("logoId");
                __outArguments.putString("logoId", logoId);
            }

            return __outArguments;
        }

        public int hashCode() {
            int result = 1;
            // Int arguments are added directly without a separate hash. For example, competitorId
            // 7 makes this step 31*1+7=38.
            result = 31 * result + this.getCompetitorId();
            result = 31 * result + (this.getTeamName() != null ? this.getTeamName().hashCode() : 0);
            result = 31 * result + this.getSportId();
            result = 31 * result + (this.getLogoId() != null ? this.getLogoId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionFavoritesFragmentToFavoriteTeamDetail(actionId=" + this.getActionId() + "){competitorId=" + this.getCompetitorId() + ", teamName=" + this.getTeamName() + ", sportId=" + this.getSportId() + ", logoId=" + this.getLogoId() + "}";
        }
    }

    /**
     * Directions to a match detail screen. matchId is always set, while selectPellaDex is optional
     * and enters the map only through its setter.
     */
    public static class ActionToMatchDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * selectPellaDex stays absent from the map until the setter is called.
         */
        private ActionToMatchDetail(int matchId) {
            // matchId is boxed to Integer with no range check, so zero or negative ids pass
            // through unchanged.
            this.arguments.put("matchId", matchId);
        }

        /**
         * Returns this so the call can be chained onto toMatchDetail. A second call overwrites the
         * earlier value, because HashMap.put replaces an existing key.
         */
        @NonNull
        public ActionToMatchDetail setSelectPellaDex(boolean selectPellaDex) {
            this.arguments.put("selectPellaDex", selectPellaDex);
            return this;
        }

        public int getActionId() {
            return R.id.action_to_match_detail;
        }

        public int getMatchId() {
            return (Integer)this.arguments.get("matchId");
        }

        public boolean isSelectPellaDex() {
            return (Boolean)this.arguments.get("selectPellaDex");
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // matchId is always present, so it is always written with putInt.
            if (this.arguments.containsKey("matchId")) {
                int matchId = (Integer)this.arguments.get("matchId");
                __outArguments.putInt("matchId", matchId);
            }

            // When the setter was never called, false is written instead. The destination
            // therefore always receives selectPellaDex.
            if (this.arguments.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (Boolean)this.arguments.get("selectPellaDex");
                __outArguments.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                __outArguments.putBoolean("selectPellaDex", false);
            }

            return __outArguments;
        }

        /**
         * Whether selectPellaDex is present counts here. An action built with
         * setSelectPellaDex(false) is not equal to one whose setter was never called, even though
         * getArguments gives both the same Bundle.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToMatchDetail that = (ActionToMatchDetail)object;
                if (this.arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
                    return false;
                } else if (this.getMatchId() != that.getMatchId()) {
                    return false;
                } else if (this.arguments.containsKey("selectPellaDex") != that.arguments.containsKey("selectPellaDex")) {
                    return false;
                } else if (this.isSelectPellaDex() != that.isSelectPellaDex()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Uses the same 31-based fold as the other actions. For example, matchId 5 and
         * selectPellaDex true give 31*1+5=36, then 31*36+1=1117, then 34627 plus the action id.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + this.getMatchId();
            result = 31 * result + (this.isSelectPellaDex() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionToMatchDetail(actionId=" + this.getActionId() + "){matchId=" + this.getMatchId() + ", selectPellaDex=" + this.isSelectPellaDex() + "}";
        }
    }
}
