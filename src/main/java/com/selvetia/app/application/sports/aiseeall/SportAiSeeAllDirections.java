/*
 * Builds the navigation actions that leave the AI see-all matches screen: one carries no arguments
 * and one opens a match's detail screen. Callers get instances only through the two static
 * factories, because the detail action's constructor is private. Each result pairs a fixed action
 * resource id with an argument Bundle, as the NavDirections interface of the Navigation library
 * requires. The detail action keeps its values in a map and turns them into that Bundle only when
 * getArguments is called.
 */
package com.selvetia.app.application.sports.aiseeall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Declared abstract and holds only static factories and a nested action class.
 */
public abstract class SportAiSeeAllDirections {

    @NonNull
    public static NavDirections toSearchToMatches() {
        // ActionOnlyNavDirections supplies an empty argument Bundle, so only the action id
        // travels.
        return new ActionOnlyNavDirections(R.id.action_sportAiMatches_to_search_to_matches);
    }

    @NonNull
    public static SportAiMatchesToMatchDetailAction toMatchDetail(int matchId) {
        // The returned action is mutable, so setSelectPellaDex can be chained onto it before it is
        // handed to navigation.
        return new SportAiMatchesToMatchDetailAction(matchId);
    }

    /**
     * Holds matchId, which the constructor always sets, and an optional selectPellaDex flag.
     * Both are boxed into an untyped map and unboxed again by the getters.
     */
    public static class SportAiMatchesToMatchDetailAction implements NavDirections {
        /**
         * Raw map from argument name to boxed value. A key exists only once its value has been
         * supplied, and equals relies on that presence.
         */
        private final HashMap arguments = new HashMap();

        private SportAiMatchesToMatchDetailAction(int matchId) {
            this.arguments.put("matchId", matchId);
        }

        @NonNull
        public SportAiMatchesToMatchDetailAction setSelectPellaDex(boolean selectPellaDex) {
            // Returns this so the call chains onto toMatchDetail. A second call replaces the
            // earlier value under the same key.
            this.arguments.put("selectPellaDex", selectPellaDex);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // matchId is always present because the constructor puts it. selectPellaDex falls
            // back to false, so the destination always finds both keys.
            Bundle __result = new Bundle();
            if (arguments.containsKey("matchId")) {
                int matchId = (int) arguments.get("matchId");
                __result.putInt("matchId", matchId);
            }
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
            return R.id.action_sportAiMatches_to_matchDetail;
        }

        public int getMatchId() {
            return (int) arguments.get("matchId");
        }

        /**
         * Unlike getArguments, this has no default. If setSelectPellaDex was never called,
         * unboxing the missing entry throws NullPointerException.
         */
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
            SportAiMatchesToMatchDetailAction that = (SportAiMatchesToMatchDetailAction) object;
            // Key presence is compared before values, so an action with selectPellaDex set to
            // false does not equal one where it was never set, even though both produce the same
            // Bundle.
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
            // This folds the fields with the usual 31 multiplier, in the same order equals checks
            // them. For matchId 5 and selectPellaDex true: 31 + 5 = 36, then 36 * 31 + 1 = 1117,
            // then 1117 * 31 = 34627 plus the action id. Int overflow wraps silently.
            result = 31 * result + getMatchId();
            result = 31 * result + (getSelectPellaDex() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSportAiMatchesToMatchDetail(actionId=" + getActionId() + "){"
                    + "matchId=" + getMatchId()
                    + ", selectPellaDex=" + getSelectPellaDex()
                    + "}";
        }
    }
}
