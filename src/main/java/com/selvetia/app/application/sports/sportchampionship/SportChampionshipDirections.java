/*
 * Builds the navigation actions that leave the sport championship screen: to sport matches,
 * SolriRia, favorites, search, a match detail and a see-all list. Each static factory returns
 * either an argument-free ActionOnlyNavDirections or one of the nested action classes. Those
 * classes keep arguments in a map and build a Bundle only when getArguments is called. Required
 * values go through constructors and optional ones through chained setters. In the Bundle, the
 * sport matches action fills a default for every key it lacks and the match-detail action defaults
 * only selectPellaDex. The SolriRia and see-all actions put only the keys their constructors set.
 */
package com.selvetia.app.application.sports.sportchampionship;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Holds only static factories and nested action classes.
 */
public abstract class SportChampionshipDirections {

    @NonNull
    public static SportChampionshipToSportMatchesAction toSportMatches() {
        // Starts with an empty argument map. Every field of this action is optional and is set
        // through the chained setters.
        return new SportChampionshipToSportMatchesAction();
    }

    @NonNull
    public static SportChampionshipToSolriRiaAction toSolriRia(String sportGid) {
        // A null sportGid makes the constructor throw IllegalArgumentException, so the failure
        // shows up at this call.
        return new SportChampionshipToSolriRiaAction(sportGid);
    }

    @NonNull
    public static NavDirections toFavorites() {
        // No arguments travel with this action; the empty Bundle comes from
        // ActionOnlyNavDirections.
        return new ActionOnlyNavDirections(R.id.action_to_favoritesFragment);
    }

    @NonNull
    public static SportChampionshipToMatchDetailAction toMatchDetail(int matchId) {
        return new SportChampionshipToMatchDetailAction(matchId);
    }

    @NonNull
    public static NavDirections toSearchToMatches() {
        // Uses the championship-specific search action id, which differs from the search id used
        // by the AI see-all directions.
        return new ActionOnlyNavDirections(R.id.action_sportChampionship_main_to_search_to_matches);
    }

    @NonNull
    public static SportChampionshipToSeeAllAction toSeeAll(int sportId, int type, @NonNull String title) {
        // title must be non-null, while sportId and type are plain ints with no range check.
        return new SportChampionshipToSeeAllAction(sportId, type, title);
    }

    public static class SportChampionshipToSportMatchesAction implements NavDirections {
        /**
         * Empty until a setter runs. A missing key is what makes getArguments fall back to its
         * default for that key.
         */
        private final HashMap arguments = new HashMap();

        private SportChampionshipToSportMatchesAction() {
        }

        @NonNull
        public SportChampionshipToSportMatchesAction setIsFromChequeRedact(boolean isFromChequeRedact) {
            this.arguments.put("isFromChequeRedact", isFromChequeRedact);
            return this;
        }

        @NonNull
        public SportChampionshipToSportMatchesAction setSportId(@NonNull String sportId) {
            // The @NonNull annotation is not checked at runtime, so this explicit test turns a
            // null into IllegalArgumentException before it reaches the map.
            if (sportId == null) {
                throw new IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sportId", sportId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Every key reaches the Bundle even when never set: sportId and tournamentGid fall
            // back to the string "-1", tournamentName to an empty string, and isFromChequeRedact
            // to false. For example, toSportMatches().setSportId("4") yields sportId "4",
            // tournamentGid "-1", an empty tournamentName and false.
            if (arguments.containsKey("sportId")) {
                String sportId = (String) arguments.get("sportId");
                __result.putString("sportId", sportId);
            } else {
                __result.putString("sportId", "-1");
            }
            if (arguments.containsKey("tournamentGid")) {
                String tournamentGid = (String) arguments.get("tournamentGid");
                __result.putString("tournamentGid", tournamentGid);
            } else {
                __result.putString("tournamentGid", "-1");
            }
            if (arguments.containsKey("tournamentName")) {
                String tournamentName = (String) arguments.get("tournamentName");
                __result.putString("tournamentName", tournamentName);
            } else {
                __result.putString("tournamentName", "");
            }
            if (arguments.containsKey("isFromChequeRedact")) {
                boolean isFromChequeRedact = (boolean) arguments.get("isFromChequeRedact");
                __result.putBoolean("isFromChequeRedact", isFromChequeRedact);
            } else {
                __result.putBoolean("isFromChequeRedact", false);
            }
            return __result;
        }

        @NonNull
        public SportChampionshipToSportMatchesAction setTournamentGid(@NonNull String tournamentGid) {
            // Rejects null in the same way as setSportId, so every stored string is non-null.
            if (tournamentGid == null) {
                throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tournamentGid", tournamentGid);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.sport_championship_main_to_sport_matches;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSportId() {
            // Reads the map directly, so it returns the value the setter stored and none of the
            // defaults that getArguments applies.
            return (String) arguments.get("sportId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTournamentGid() {
            return (String) arguments.get("tournamentGid");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTournamentName() {
            return (String) arguments.get("tournamentName");
        }

        @SuppressWarnings("unchecked")
        public boolean isFromChequeRedact() {
            return (boolean) arguments.get("isFromChequeRedact");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            SportChampionshipToSportMatchesAction that = (SportChampionshipToSportMatchesAction) object;
            // Each field is compared first by whether it was set and then by value. So an unset
            // sportId and one set to "-1" give unequal actions, even though their Bundles match.
            if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
                return false;
            }
            if (getSportId() != null ? !getSportId().equals(that.getSportId()) : that.getSportId() != null) {
                return false;
            }
            if (arguments.containsKey("tournamentGid") != that.arguments.containsKey("tournamentGid")) {
                return false;
            }
            if (getTournamentGid() != null ? !getTournamentGid().equals(that.getTournamentGid()) : that.getTournamentGid() != null) {
                return false;
            }
            if (arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
                return false;
            }
            if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
                return false;
            }
            if (arguments.containsKey("isFromChequeRedact") != that.arguments.containsKey("isFromChequeRedact")) {
              return false;
            }
            if (isFromChequeRedact() != that.isFromChequeRedact()) {
              return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Null-guarded string hashes are folded with the 31 multiplier, in the same order that
            // equals checks the fields.
            result = 31 * result + (getSportId() != null ? getSportId().hashCode() : 0);
            result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
            result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
            result = 31 * result + (isFromChequeRedact() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        public SportChampionshipToSportMatchesAction setTournamentName(@NonNull String tournamentName) {
            if (tournamentName == null) {
                throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tournamentName", tournamentName);
            return this;
        }

        @Override
        public String toString() {
            return "SportChampionshipMainToSportMatches(actionId=" + getActionId() + "){"
                    + "sportId=" + getSportId()
                    + ", tournamentGid=" + getTournamentGid()
                    + ", tournamentName=" + getTournamentName()
                    + ", isFromChequeRedact=" + isFromChequeRedact()
                    + "}";
        }
    }

    /**
     * Carries a single required sportGid, which the constructor stores only after rejecting null.
     */
    public static class SportChampionshipToSolriRiaAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SportChampionshipToSolriRiaAction(String sportGid) {
            if (sportGid == null) {
                throw new IllegalArgumentException("Argument \"sportGid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sportGid", sportGid);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always puts sportGid, so this branch always runs and no default is
            // needed.
            if (arguments.containsKey("sportGid")) {
                String sportGid = (String) arguments.get("sportGid");
                __result.putString("sportGid", sportGid);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_solriRiaFragment;
        }

        @SuppressWarnings("unchecked")
        public String getSportGid() {
            return (String) arguments.get("sportGid");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            SportChampionshipToSolriRiaAction that = (SportChampionshipToSolriRiaAction) object;
            // With one required key, equality comes down to matching sportGid strings and action
            // ids.
            if (arguments.containsKey("sportGid") != that.arguments.containsKey("sportGid")) {
                return false;
            }
            if (getSportGid() != null ? !getSportGid().equals(that.getSportGid()) : that.getSportGid() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a non-null sportGid with hash h, the result is (31 + h) * 31 plus the action id.
            result = 31 * result + (getSportGid() != null ? getSportGid().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToSolriRiaFragment(actionId=" + getActionId() + "){"
                    + "sportGid=" + getSportGid()
                    + "}";
        }
    }

    /**
     * Same shape as the other match-detail actions. matchId comes from the constructor, and
     * selectPellaDex is optional.
     */
    public static class SportChampionshipToMatchDetailAction implements NavDirections {
        /**
         * Raw map for matchId and the optional selectPellaDex flag. A key exists only once its
         * value is supplied.
         */
        private final HashMap arguments = new HashMap();

        private SportChampionshipToMatchDetailAction(int matchId) {
            this.arguments.put("matchId", matchId);
        }

        @NonNull
        public SportChampionshipToMatchDetailAction setSelectPellaDex(boolean selectPellaDex) {
            // Returns this, so it chains onto toMatchDetail. A second call overwrites the stored
            // flag.
            this.arguments.put("selectPellaDex", selectPellaDex);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("matchId")) {
                int matchId = (int) arguments.get("matchId");
                __result.putInt("matchId", matchId);
            }
            // An unset selectPellaDex reaches the destination as false, so the key is always
            // present in the Bundle.
            if (arguments.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (boolean) arguments.get("selectPellaDex");
                __result.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                __result.putBoolean("selectPellaDex", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_sportChampionship_main_to_matchDetail;
        }

        @SuppressWarnings("unchecked")
        public int getMatchId() {
            return (int) arguments.get("matchId");
        }

        /**
         * If setSelectPellaDex was never called, unboxing the missing entry throws
         * NullPointerException, because this getter has no false default.
         */
        @SuppressWarnings("unchecked")
        public boolean getSelectPellaDex() {
            return (boolean) arguments.get("selectPellaDex");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            SportChampionshipToMatchDetailAction that = (SportChampionshipToMatchDetailAction) object;
            // Presence is compared before value, so an explicitly false flag does not equal an
            // unset one.
            if (arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
                return false;
            }
            if (getMatchId() != that.getMatchId()) {
                return false;
            }
            if (arguments.containsKey("selectPellaDex") != that.arguments.containsKey("selectPellaDex")) {
                return false;
            }
            if (getSelectPellaDex() != that.getSelectPellaDex()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With matchId 3 and the flag true: 31 + 3 = 34, then 34 * 31 + 1 = 1055, then 1055 *
            // 31 = 32705 plus the action id.
            result = 31 * result + getMatchId();
            result = 31 * result + (getSelectPellaDex() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSportChampionshipMainToMatchDetail(actionId=" + getActionId() + "){"
                    + "matchId=" + getMatchId()
                    + ", selectPellaDex=" + getSelectPellaDex()
                    + "}";
        }
    }

    /**
     * Carries three required values, all set by the constructor, so getArguments puts each key and
     * needs no defaults.
     */
    public static class SportChampionshipToSeeAllAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SportChampionshipToSeeAllAction(int sportId, int type, @NonNull String title) {
            // The two ints are stored before title is checked. When title is null, the exception
            // aborts construction, so no caller ever sees the partly filled map.
            this.arguments.put("sportId", sportId);
            this.arguments.put("type", type);
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("sportId")) {
                int sportId = (int) arguments.get("sportId");
                __result.putInt("sportId", sportId);
            }
            if (arguments.containsKey("type")) {
                int type = (int) arguments.get("type");
                __result.putInt("type", type);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_sportChampionship_main_to_seeAllFragment;
        }

        @SuppressWarnings("unchecked")
        public int getSportId() {
            return (int) arguments.get("sportId");
        }

        @SuppressWarnings("unchecked")
        public int getType() {
            return (int) arguments.get("type");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            SportChampionshipToSeeAllAction that = (SportChampionshipToSeeAllAction) object;
            // sportId, type and title are each compared by presence and then by value, in
            // constructor order, and the action id is compared last.
            if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
                return false;
            }
            if (getSportId() != that.getSportId()) {
                return false;
            }
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != that.getType()) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For sportId 2, type 1 and a title with hash h: 31 + 2 = 33, then 33 * 31 + 1 = 1024,
            // then 1024 * 31 + h = 31744 + h. The last step multiplies that by 31 and adds the
            // action id.
            result = 31 * result + getSportId();
            result = 31 * result + getType();
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id and all three fields in constructor order.
            return "ActionSportChampionshipMainToSeeAllFragment(actionId=" + getActionId() + "){"
                    + "sportId=" + getSportId()
                    + ", type=" + getType()
                    + ", title=" + getTitle()
                    + "}";
        }
    }
}
