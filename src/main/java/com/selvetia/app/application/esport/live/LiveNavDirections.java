/*
 * Supplies the navigation actions used from the home screen. The match-detail action always
 * carries matchId and may carry a selectPellaDex flag, while the search action carries only its
 * id. ActionHomeFragmentToMatchDetail records the values it was given in a private map.
 * getArguments() copies them into a fresh Bundle and fills in a fallback for the flag, while
 * equals and hashCode compare both the values and which keys were set.
 */
package com.selvetia.app.application.esport.live;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class LiveNavDirections {

    /**
     * matchId is always stored; selectPellaDex stays unset until its setter runs, and an unset
     * flag is sent as false.
     */
    public static ActionHomeFragmentToMatchDetail actionHomeFragmentToMatchDetail(int matchId) {
        return new ActionHomeFragmentToMatchDetail(matchId);
    }

    public static NavDirections actionToSearchMatches() {
        // ActionOnlyNavDirections wraps just the action id, since search needs no arguments.
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_search_to_matches);
    }

    public static class ActionHomeFragmentToMatchDetail implements NavDirections {
        /**
         * The constructor puts matchId here and nothing removes it; selectPellaDex enters only
         * through its setter.
         */
        private final HashMap arguments = new HashMap();

        private ActionHomeFragmentToMatchDetail(int matchId) {
            this.arguments.put("matchId", matchId);
        }

        /**
         * Stores the boxed flag and returns this, so it can be chained onto the factory call; a
         * second call overwrites the first.
         */
        public ActionHomeFragmentToMatchDetail setSelectPellaDex(boolean selectPellaDex) {
            this.arguments.put("selectPellaDex", selectPellaDex);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_matchDetail;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores matchId, so this check does not fail for any instance
            // the factory returns.
            if (this.arguments.containsKey("matchId")) {
                int matchId = (Integer) this.arguments.get("matchId");
                __result.putInt("matchId", matchId);
            }

            // Falls back to false when the flag was never set, so receivers can always read
            // selectPellaDex.
            if (this.arguments.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (Boolean) this.arguments.get("selectPellaDex");
                __result.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                __result.putBoolean("selectPellaDex", false);
            }

            return __result;
        }

        public int getMatchId() {
            // Unboxes the Integer the constructor stored from the factory's int argument.
            return (Integer) this.arguments.get("matchId");
        }

        public boolean getSelectPellaDex() {
            return (Boolean) this.arguments.get("selectPellaDex");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionHomeFragmentToMatchDetail that = (ActionHomeFragmentToMatchDetail) object;
                if (this.arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
                    return false;
                } else if (this.getMatchId() != that.getMatchId()) {
                    return false;
                } else if (this.arguments.containsKey("selectPellaDex") != that.arguments.containsKey("selectPellaDex")) {
                    return false;
                } else if (this.getSelectPellaDex() != that.getSelectPellaDex()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With matchId 3 and the flag false: 31 * (31 * 34 + 0) + actionId = 32674 + actionId.
            result = 31 * result + this.getMatchId();
            result = 31 * result + (this.getSelectPellaDex() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionHomeFragmentToMatchDetail(actionId=" + this.getActionId() + "){matchId=" + this.getMatchId() + ", selectPellaDex=" + this.getSelectPellaDex() + "}";
        }
    }
}
