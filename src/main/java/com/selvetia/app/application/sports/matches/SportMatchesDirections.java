/*
 * Builds the navigation action from the main sport matches screen to a match's detail screen. The
 * static toMatchDetail factory is the only entry point. Its action object collects matchId and an
 * optional flag in a map. Later the Navigation library reads the action id and the Bundle that
 * getArguments produces. equals, hashCode and toString all read the values back through the same
 * getters.
 */
package com.selvetia.app.application.sports.matches;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Holds only a static factory and the nested action class.
 */
public abstract class SportMatchesDirections {

    @NonNull
    public static SportMatchesMainToMatchDetailAction toMatchDetail(int matchId) {
        // The returned action is mutable, so setSelectPellaDex can be chained onto it before
        // navigating.
        return new SportMatchesMainToMatchDetailAction(matchId);
    }

    /**
     * Holds matchId, which the constructor always sets, and an optional selectPellaDex flag.
     * Both are boxed in an untyped map until getArguments builds the Bundle.
     */
    public static class SportMatchesMainToMatchDetailAction implements NavDirections {
        /**
         * An entry appears only after its value is supplied: matchId in the constructor, and
         * selectPellaDex through its setter.
         */
        private final HashMap arguments = new HashMap();

        private SportMatchesMainToMatchDetailAction(int matchId) {
            this.arguments.put("matchId", matchId);
        }

        @NonNull
        public SportMatchesMainToMatchDetailAction setSelectPellaDex(boolean selectPellaDex) {
            // A second call overwrites the first value and returns the same object.
            this.arguments.put("selectPellaDex", selectPellaDex);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // matchId is always present. selectPellaDex defaults to false, so the destination
            // always receives both keys.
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
            return R.id.action_sportMatches_main_to_matchDetail;
        }

        public int getMatchId() {
            return (int) arguments.get("matchId");
        }

        /**
         * There is no default here. If setSelectPellaDex was never called, unboxing the missing
         * entry throws NullPointerException.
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
            SportMatchesMainToMatchDetailAction that = (SportMatchesMainToMatchDetailAction) object;
            // Key presence is compared first, so an explicit false and an unset flag make unequal
            // actions, though getArguments gives both the same Bundle.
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
            // With matchId 7 and the flag false, the running value is 31 + 7 = 38, then 38 * 31 +
            // 0 = 1178, then 1178 * 31 plus the action id.
            result = 31 * result + getMatchId();
            result = 31 * result + (getSelectPellaDex() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label names the action and lists its action id and both fields.
            return "ActionSportMatchesMainToMatchDetail(actionId=" + getActionId() + "){"
                    + "matchId=" + getMatchId()
                    + ", selectPellaDex=" + getSelectPellaDex()
                    + "}";
        }
    }
}
