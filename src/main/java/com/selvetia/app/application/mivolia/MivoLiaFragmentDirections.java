/*
 * Builds the navigation actions that leave the main screen of this package: to a match detail
 * screen, to a sport matches graph, and to a details screen. Each static factory calls a private
 * constructor that puts its arguments into a private raw HashMap under fixed string keys. That map
 * is each action's only state, and only its constructor writes to it. getArguments copies the map
 * into a new Bundle under the same keys, and getActionId returns the graph's R.id for the action;
 * NavDirections hands both to the navigation controller. equals, hashCode and toString read the
 * values back through the typed getters.
 */
package com.selvetia.app.application.mivolia;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Holds only static factories and is abstract, so it is never instantiated. The nested actions
 * have private constructors, so these factories are the only way to build them from outside.
 */
public abstract class MivoLiaFragmentDirections {

    /**
     * Passes matchId through with no range check, so zero or a negative id is stored as given.
     */
    public static ActionMivoLiaMainFragmentToMatchDetail actionMivoLiaMainFragmentToMatchDetail(int matchId) {
        return new ActionMivoLiaMainFragmentToMatchDetail(matchId);
    }

    /**
     * Both strings are required. The constructor throws IllegalArgumentException on a null, so a
     * missing gid or name has to be passed as some non-null string.
     */
    public static ActionMivoLiaMainFragmentToSportMatchesGraph actionMivoLiaMainFragmentToSportMatchesGraph(
            String tournamentGid, String tournamentName) {
        return new ActionMivoLiaMainFragmentToSportMatchesGraph(tournamentGid, tournamentName);
    }

    /**
     * Several parameter names differ from the keys they are stored under: navigate becomes
     * navigateToLeaderboard, screenType becomes type, isJoin becomes isUserJoined, and isAutoJoin
     * becomes isAutoJoined. Only tournamentName can be null, and it is the only one checked.
     */
    public static ActionToMivoLiaDetailsFragment actionToMivoLiaDetailsFragment(int mivoLiaPeriod, boolean navigate,
                                                                                int screenType, String tournamentName,
                                                                                int tournamentId, boolean isJoin,
                                                                                boolean isAutoJoin) {
        return new ActionToMivoLiaDetailsFragment(mivoLiaPeriod, navigate, screenType, tournamentName, tournamentId,
                isJoin, isAutoJoin);
    }

    /**
     * Action to the match detail screen. It stores only matchId, but its getArguments also emits a
     * selectPellaDex flag.
     */
    public static class ActionMivoLiaMainFragmentToMatchDetail implements NavDirections {

        /**
         * Untyped map from argument key to boxed value. The getters cast and auto-unbox, so each
         * key must hold the type its getter expects, or a ClassCastException follows.
         */
        private final HashMap arguments = new HashMap();

        private ActionMivoLiaMainFragmentToMatchDetail(int matchId) {
            // Autoboxes matchId to Integer; the int casts in getArguments and getMatchId unbox it
            // again.
            this.arguments.put("matchId", matchId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The containsKey guard keeps an absent key out of the Bundle. Here it always passes,
            // because the constructor always puts matchId.
            if (arguments.containsKey("matchId")) {
                int matchId = (int) arguments.get("matchId");
                __outArguments.putInt("matchId", matchId);
            }
            // The map is private and only the constructor writes to it, and the constructor never
            // puts selectPellaDex. The else branch therefore always runs, and the Bundle always
            // carries false.
            if (arguments.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (boolean) arguments.get("selectPellaDex");
                __outArguments.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                __outArguments.putBoolean("selectPellaDex", false);
            }
            return __outArguments;
        }

        /**
         * The constructor always stores matchId, so the unboxing cast always finds an Integer
         * here.
         */
        public int getMatchId() {
            return (int) arguments.get("matchId");
        }

        @SuppressWarnings("unchecked")
        public boolean isSelectPellaDex() {
            return (boolean) arguments.get("selectPellaDex");
        }

        @Override
        public int getActionId() {
            // Names this action in the navigation graph. The controller uses this id together with
            // getArguments to reach the destination.
            return R.id.action_mivoLiaMainFragment_to_matchDetail;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses getClass rather than instanceof, so only an instance of exactly this class can
            // be equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMivoLiaMainFragmentToMatchDetail that = (ActionMivoLiaMainFragmentToMatchDetail) object;
            // Key presence is compared before values, so a key held by only one side makes the
            // actions unequal without reading either value.
            if (arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
                return false;
            }
            if (getMatchId() != that.getMatchId()) {
                return false;
            }
            if (arguments.containsKey("selectPellaDex") != that.arguments.containsKey("selectPellaDex")) {
                return false;
            }
            if (isSelectPellaDex() != that.isSelectPellaDex()) {
                return false;
            }
            // getActionId returns the same constant for every instance of this class, so once the
            // class check passes, this comparison cannot fail.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getMatchId();
            result = 31 * result + (isSelectPellaDex() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMivoLiaMainFragmentToMatchDetail(actionId=" + getActionId() + "){"
                    + "matchId=" + getMatchId()
                    + ", selectPellaDex=" + isSelectPellaDex()
                    + "}";
        }
    }

    /**
     * Action to the sport matches graph. It carries two required strings, and each is stored under
     * the same name as its parameter.
     */
    public static class ActionMivoLiaMainFragmentToSportMatchesGraph implements NavDirections {

        /**
         * Same untyped key-to-value map as in the other actions. It holds two String values, and
         * only the constructor writes to it.
         */
        private final HashMap arguments = new HashMap();

        private ActionMivoLiaMainFragmentToSportMatchesGraph(String tournamentGid, String tournamentName) {
            // The null checks run in parameter order, so a null gid throws before the name is
            // examined. The half-filled instance is never returned.
            if (tournamentGid == null) {
                throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tournamentGid", tournamentGid);
            if (tournamentName == null) {
                throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tournamentName", tournamentName);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The constructor always sets both keys, so both strings always reach the Bundle,
            // under the same key names as in the map.
            if (arguments.containsKey("tournamentGid")) {
                String tournamentGid = (String) arguments.get("tournamentGid");
                __outArguments.putString("tournamentGid", tournamentGid);
            }
            if (arguments.containsKey("tournamentName")) {
                String tournamentName = (String) arguments.get("tournamentName");
                __outArguments.putString("tournamentName", tournamentName);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        public String getTournamentGid() {
            return (String) arguments.get("tournamentGid");
        }

        @SuppressWarnings("unchecked")
        public String getTournamentName() {
            return (String) arguments.get("tournamentName");
        }

        @Override
        public int getActionId() {
            return R.id.action_mivoLiaMainFragment_to_sport_matches_graph;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMivoLiaMainFragmentToSportMatchesGraph that = (ActionMivoLiaMainFragmentToSportMatchesGraph) object;
            if (arguments.containsKey("tournamentGid") != that.arguments.containsKey("tournamentGid")) {
                return false;
            }
            // Null-tolerant comparison: two nulls match, and null against non-null does not. Since
            // the constructor rejects null, this reduces to String.equals on stored values.
            if (getTournamentGid() != null ? !getTournamentGid().equals(that.getTournamentGid()) : that.getTournamentGid() != null) {
                return false;
            }
            if (arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
                return false;
            }
            if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each value into the result: start at 1, then for each field multiply by 31 and
            // add its hash, with null counting as 0. Example: gid "a" (hash 97) and name "b" (hash
            // 98) give 31*1+97 = 128, then 31*128+98 = 4066, then 31*4066 + actionId = 126046 +
            // actionId. int overflow wraps silently.
            int result = 1;
            result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
            result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMivoLiaMainFragmentToSportMatchesGraph(actionId=" + getActionId() + "){"
                    + "tournamentGid=" + getTournamentGid()
                    + ", tournamentName=" + getTournamentName()
                    + "}";
        }
    }

    /**
     * Action to the details screen, carrying seven arguments. Only tournamentName is an object;
     * the rest are int or boolean.
     */
    public static class ActionToMivoLiaDetailsFragment implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionToMivoLiaDetailsFragment(int mivoLiaPeriod, boolean navigate, int screenType,
                                               String tournamentName, int tournamentId, boolean isJoin, boolean isAutoJoin) {
            this.arguments.put("mivoLiaPeriod", mivoLiaPeriod);
            this.arguments.put("navigateToLeaderboard", navigate);
            this.arguments.put("type", screenType);
            // This check comes after three puts. On a null name the exception abandons the partly
            // filled instance, which is never returned.
            if (tournamentName == null) {
                throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tournamentName", tournamentName);
            this.arguments.put("tournamentId", tournamentId);
            this.arguments.put("isUserJoined", isJoin);
            this.arguments.put("isAutoJoined", isAutoJoin);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Copies all seven values. Bundle keys are the map keys, so the receiving screen must
            // read "type" and "navigateToLeaderboard", not the parameter or getter names.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("mivoLiaPeriod")) {
                int mivoLiaPeriod = (int) arguments.get("mivoLiaPeriod");
                __outArguments.putInt("mivoLiaPeriod", mivoLiaPeriod);
            }
            if (arguments.containsKey("navigateToLeaderboard")) {
                boolean navigateToLeaderboard = (boolean) arguments.get("navigateToLeaderboard");
                __outArguments.putBoolean("navigateToLeaderboard", navigateToLeaderboard);
            }
            if (arguments.containsKey("type")) {
                int screenType = (int) arguments.get("type");
                __outArguments.putInt("type", screenType);
            }
            if (arguments.containsKey("tournamentName")) {
                String tournamentName = (String) arguments.get("tournamentName");
                __outArguments.putString("tournamentName", tournamentName);
            }
            if (arguments.containsKey("tournamentId")) {
                int tournamentId = (int) arguments.get("tournamentId");
                __outArguments.putInt("tournamentId", tournamentId);
            }
            if (arguments.containsKey("isUserJoined")) {
                boolean isUserJoined = (boolean) arguments.get("isUserJoined");
                __outArguments.putBoolean("isUserJoined", isUserJoined);
            }
            if (arguments.containsKey("isAutoJoined")) {
                boolean isAutoJoined = (boolean) arguments.get("isAutoJoined");
                __outArguments.putBoolean("isAutoJoined", isAutoJoined);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        public int getMivoLiaPeriod() {
            return (int) arguments.get("mivoLiaPeriod");
        }

        @SuppressWarnings("unchecked")
        public boolean isNavigateToLeaderboard() {
            return (boolean) arguments.get("navigateToLeaderboard");
        }

        @SuppressWarnings("unchecked")
        public int getScreenType() {
            // Reads the value stored under "type". The getter is named for screenType, but the key
            // is not.
            return (int) arguments.get("type");
        }

        @SuppressWarnings("unchecked")
        public String getTournamentName() {
            return (String) arguments.get("tournamentName");
        }

        @SuppressWarnings("unchecked")
        public int getTournamentId() {
            return (int) arguments.get("tournamentId");
        }

        @SuppressWarnings("unchecked")
        public boolean isUserJoined() {
            return (boolean) arguments.get("isUserJoined");
        }

        @SuppressWarnings("unchecked")
        public boolean isAutoJoined() {
            return (boolean) arguments.get("isAutoJoined");
        }

        @Override
        public int getActionId() {
            return R.id.action_to_mivoLiaDetailsFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToMivoLiaDetailsFragment that = (ActionToMivoLiaDetailsFragment) object;
            // Walks the seven keys in constructor order, comparing presence and then value for
            // each, and returns false at the first difference.
            if (arguments.containsKey("mivoLiaPeriod") != that.arguments.containsKey("mivoLiaPeriod")) {
                return false;
            }
            if (getMivoLiaPeriod() != that.getMivoLiaPeriod()) {
                return false;
            }
            if (arguments.containsKey("navigateToLeaderboard") != that.arguments.containsKey("navigateToLeaderboard")) {
                return false;
            }
            if (isNavigateToLeaderboard() != that.isNavigateToLeaderboard()) {
                return false;
            }
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getScreenType() != that.getScreenType()) {
                return false;
            }
            if (arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
                return false;
            }
            if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
                return false;
            }
            if (arguments.containsKey("tournamentId") != that.arguments.containsKey("tournamentId")) {
                return false;
            }
            if (getTournamentId() != that.getTournamentId()) {
                return false;
            }
            if (arguments.containsKey("isUserJoined") != that.arguments.containsKey("isUserJoined")) {
                return false;
            }
            if (isUserJoined() != that.isUserJoined()) {
                return false;
            }
            if (arguments.containsKey("isAutoJoined") != that.arguments.containsKey("isAutoJoined")) {
                return false;
            }
            if (isAutoJoined() != that.isAutoJoined()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier fold as the sibling actions. ints are added directly,
            // booleans add 1 or 0, and the name's hash counts as 0 for null. Example: with period
            // 1 the first step gives 31*1+1 = 32; navigate true then gives 31*32+1 = 993.
            int result = 1;
            result = 31 * result + getMivoLiaPeriod();
            result = 31 * result + (isNavigateToLeaderboard() ? 1 : 0);
            result = 31 * result + getScreenType();
            result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
            result = 31 * result + getTournamentId();
            result = 31 * result + (isUserJoined() ? 1 : 0);
            result = 31 * result + (isAutoJoined() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Labels the screen type as "type", matching the Bundle key rather than the getter
            // name, so logged output reads like the Bundle contents.
            return "ActionToMivoLiaDetailsFragment(actionId=" + getActionId() + "){"
                    + "mivoLiaPeriod=" + getMivoLiaPeriod()
                    + ", navigateToLeaderboard=" + isNavigateToLeaderboard()
                    + ", type=" + getScreenType()
                    + ", tournamentName=" + getTournamentName()
                    + ", tournamentId=" + getTournamentId()
                    + ", isUserJoined=" + isUserJoined()
                    + ", isAutoJoined=" + isAutoJoined()
                    + "}";
        }
    }
}
